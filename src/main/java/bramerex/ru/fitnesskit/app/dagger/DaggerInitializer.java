/*
 * Builds and holds the app's object graphs: one application-wide AppComponent plus one components
 * holder per feature screen, all created when this object is constructed. The AppComponent is
 * built lazily by appComponent(), so the constructor's first holder creation triggers it and every
 * later holder gets the same instance. clearComponents() asks most holders to drop their cached
 * presenter and interactor, while the accessors simply hand out the holders created here.
 */
package bramerex.ru.fitnesskit.app.dagger;

import android.content.Context;

import bramerex.ru.fitnesskit.app.menu.assembler.SideMenuComponents;
import bramerex.ru.fitnesskit.modules.contacts.assembler.ContactsComponents;
import bramerex.ru.fitnesskit.modules.form.assembler.FormComponents;
import bramerex.ru.fitnesskit.modules.freeze.assembler.FreezeComponents;
import bramerex.ru.fitnesskit.modules.messages.assembler.MessagesComponents;
import bramerex.ru.fitnesskit.modules.news.assembler.VKComponents;
import bramerex.ru.fitnesskit.modules.promotions.assembler.PromotionsComponents;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler.ScheduleComponents;
import bramerex.ru.fitnesskit.modules.team.team.assembler.TeamComponents;

public class DaggerInitializer implements Components {

    private AppComponent appComponent;
    private Context appContext;

    /*
    Components
     */
    private ScheduleComponents scheduleComponents;
    private VKComponents vkComponents;
    private ContactsComponents contactsComponents;
    private PromotionsComponents promotionsComponents;
    private MessagesComponents messagesComponents;
    private TeamComponents teamComponents;
    private FormComponents formComponents;
    private FreezeComponents freezeComponents;
    private SideMenuComponents sideMenuComponents;

    /**
     * Stores the context first because appComponent() reads it when it builds the graph; assigning
     * it after the holder lines would pass a null context to AppModule.
     */
    public DaggerInitializer(Context appContext) {
        this.appContext = appContext;
        // init components
        scheduleComponents = new ScheduleComponents(appComponent());
        vkComponents = new VKComponents(appComponent());
        contactsComponents = new ContactsComponents(appComponent());
        promotionsComponents = new PromotionsComponents(appComponent());
        messagesComponents = new MessagesComponents(appComponent());
        teamComponents = new TeamComponents(appComponent());
        formComponents = new FormComponents(appComponent());
        freezeComponents = new FreezeComponents(appComponent());
        sideMenuComponents = new SideMenuComponents(appComponent());
    }

    /**
     * Each call replaces the stored AppComponent with a fresh graph, but holders created in the
     * constructor were already given the earlier instance.
     */
    public void buildAppComponent() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(appContext))
                .build();
    }

    @Override
    public AppComponent appComponent() {
        // Lazy build: the first call (from the constructor) creates the graph and later calls
        // return the cached one, so all nine holders share one AppComponent.
        if (appComponent == null) buildAppComponent();
        return appComponent;
    }

    @Override
    public void clearComponents() {
        // For each holder listed, the presenter is cleared before its interactor; the side menu
        // holder is not touched here.
        vkComponents.clearPresenter();
        vkComponents.clearInteractor();
        scheduleComponents.clearPresenter();
        scheduleComponents.clearInteractor();
        contactsComponents.clearPresenter();
        contactsComponents.clearInteractor();
        promotionsComponents.clearPresenter();
        promotionsComponents.clearInteractor();
        messagesComponents.clearPresenter();
        messagesComponents.clearInteractor();
        teamComponents.clearPresenter();
        teamComponents.clearInteractor();
        formComponents.clearPresenter();
        formComponents.clearInteractor();
        freezeComponents.clearPresenter();
        freezeComponents.clearInteractor();
    }

    // Components Accessors
    @Override
    public ScheduleComponents scheduleComponents() {
        return scheduleComponents;
    }

    @Override
    public VKComponents vkComponents() {
        return vkComponents;
    }

    @Override
    public ContactsComponents contactsComponents() {
        return contactsComponents;
    }

    @Override
    public PromotionsComponents promotionsComponents() {
        return promotionsComponents;
    }

    @Override
    public MessagesComponents messagesComponents() {
        return messagesComponents;
    }

    @Override
    public TeamComponents teamComponents() {
        return teamComponents;
    }

    @Override
    public FormComponents formComponents() {
        return formComponents;
    }

    @Override
    public FreezeComponents freezeComponents() {
        return freezeComponents;
    }

    @Override
    public SideMenuComponents sideMenuComponents() {
        return sideMenuComponents;
    }
}
