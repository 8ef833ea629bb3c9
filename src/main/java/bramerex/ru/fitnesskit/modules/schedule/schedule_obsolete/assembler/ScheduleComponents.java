/*
 * Lazily builds and holds three component graphs, all rooted in one AppComponent. Each getter
 * builds its component on first use and then returns the same object until that component is
 * cleared. The presenter component is built on top of interactor(), so building it also builds the
 * interactor component if needed. A presenter component keeps the interactor component it was
 * built with, even after clearInteractor().
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.assembler.DaggerScheduleNotificationsPresenterComponent;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.assembler.ScheduleNotificationsPresenterComponent;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.assembler.ScheduleNotificationsPresenterModule;

public class ScheduleComponents {

    private SchedulePresenterComponent presenterComponent;
    private ScheduleInteractorComponent interactorComponent;
    private ScheduleNotificationsPresenterComponent notificationsPresenterComponent;
    /**
     * Passed to both the interactor and notifications builders. A null value makes those builders
     * throw NullPointerException.
     */
    private AppComponent appComponent;

    public ScheduleComponents(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Always builds a new component and replaces any cached one, reusing the cached interactor
     * component if one exists.
     */
    public void buildPresenterComponent() {
        presenterComponent = DaggerSchedulePresenterComponent.builder()
                .schedulePresenterModule(new SchedulePresenterModule())
                .scheduleInteractorComponent(this.interactor())
                .build();
    }

    /**
     * Depends only on the AppComponent, not on the interactor component, so clearing interactors
     * leaves it untouched.
     */
    public void buildNotificationsPresenterComponent() {
        notificationsPresenterComponent = DaggerScheduleNotificationsPresenterComponent.builder()
                .scheduleNotificationsPresenterModule(new ScheduleNotificationsPresenterModule())
                .appComponent(appComponent)
                .build();
    }

    public void buildInteractorComponent() {
        interactorComponent = DaggerScheduleInteractorComponent.builder()
                .scheduleInteractorModule(new ScheduleInteractorModule())
                .appComponent(appComponent)
                .build();
    }

    public ScheduleNotificationsPresenterComponent notificationsPresenter() {
        if (notificationsPresenterComponent == null)
            buildNotificationsPresenterComponent();
        return notificationsPresenterComponent;
    }

    public SchedulePresenterComponent presenter() {
        if (presenterComponent == null)
            buildPresenterComponent();
        return presenterComponent;
    }

    /**
     * Only drops the reference. The next presenter() builds a new component and so a new
     * presenter, while the interactor component stays cached.
     */
    public void clearPresenter() {
        presenterComponent = null;
    }

    public ScheduleInteractorComponent interactor() {
        if (interactorComponent == null)
            buildInteractorComponent();
        return interactorComponent;
    }

    /**
     * After this, interactor() builds a component with new interactors. A cached presenter
     * component still holds the old interactor component until clearPresenter() is also called.
     */
    public void clearInteractor() {
        interactorComponent = null;
    }
}
