package bramerex.ru.fitnesskit.app.menu.presenter;

import android.view.View;
import android.widget.AdapterView;

import bramerex.ru.fitnesskit.app.FragmentNavigator;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.SideMenuSettings;
import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractor;
import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractorOutput;
import bramerex.ru.fitnesskit.app.menu.view.SideMenuView;
import bramerex.ru.fitnesskit.base.BaseListPresenter;
import bramerex.ru.fitnesskit.modules.messages.MessageSettings;
import bramerex.ru.fitnesskit.user.User;

/**
 * Menu list model and router: turns a ModuleTypes id into a screen, and keeps the module asked for
 * before an SMS login so it can be opened once the user is signed in.
 */
public class SideMenuPresenter extends BaseListPresenter<SideMenuView, SideMenuInteractor, MenuItem> implements SideMenuInteractorOutput {

    private static final int NO_MODULE = 0;

    private FragmentNavigator navigator;
    private int pendingModule = NO_MODULE;

    private BadgeData notificationsBadgeData;
    private BadgeData chatBadgeData;

    public SideMenuPresenter(SideMenuInteractor interactor) {
        super(interactor);
        // The settings list itself, so badges set on its items show in every menu.
        data = SideMenuSettings.items;
    }

    public void setNavigator(FragmentNavigator navigator) {
        this.navigator = navigator;
    }

    public void requestUnreadMessages() {
        interactor.requestUnreadMessages();
    }

    public BadgeData getNotificationsBadgeData() {
        return notificationsBadgeData;
    }

    public BadgeData getChatBadgeData() {
        return chatBadgeData;
    }

    @Override
    public void receivedUnreadNotificationsCount(int count) {
        notificationsBadgeData = createBadge(count);
        setBadge(ModuleTypes.MESSAGES, notificationsBadgeData);
        updateView();
    }

    @Override
    public void receivedUnreadChatsCount(int count) {
        chatBadgeData = createBadge(count);
        setBadge(ModuleTypes.CHAT, chatBadgeData);
        updateView();
    }

    private BadgeData createBadge(int count) {
        if (count == 0) return null;
        return new BadgeData(String.valueOf(count), MessageSettings.BADGE_TEXT_COLOR);
    }

    private void setBadge(int type, BadgeData badgeData) {
        for (MenuItem item : data) {
            if (item.getType() == type) item.setBadgeData(badgeData);
        }
    }

    private void updateView() {
        if (view != null) view.updateView();
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        menuItemSelected(getData(position).getType());
    }

    /**
     * Leaving a screen by Back drops a module still waiting for the SMS login.
     */
    public void pressedBack() {
        pendingModule = NO_MODULE;
    }

    public void openPendingModule() {
        int module = pendingModule;
        pendingModule = NO_MODULE;
        if (module != NO_MODULE) menuItemSelected(module);
    }

    public void menuItemSelected(int type) {
        // These modules need a signed-in user; the SMS login opens first and the module after it.
        if ((type == ModuleTypes.CHAT || type == ModuleTypes.ACCOUNT || type == ModuleTypes.SCHEDULED_LESSONS)
                && !User.Companion.getInstance().isAuthenticated()) {
            pendingModule = type;
            navigator.navigateToSmsLogin();
            return;
        }

        switch (type) {
            case ModuleTypes.VK_NEWS:
                navigator.navigateToVKNews();
                break;
            case ModuleTypes.TEAM:
                navigator.navigateToTeam();
                break;
            case ModuleTypes.SCHEDULE:
                navigator.navigateToSchedule();
                break;
            case ModuleTypes.CONTACTS:
                navigator.navigateToContacts();
                break;
            case ModuleTypes.PROMOTIONS:
                navigator.navigateToPromotions();
                break;
            case ModuleTypes.MESSAGES:
                navigator.navigateToMessages();
                break;
            case ModuleTypes.CHANGE_CLUB:
                navigator.navigateToChangeClub();
                break;
            case ModuleTypes.FREEZE:
                navigator.navigateToFreeze();
                break;
            case ModuleTypes.SECTIONS:
                navigator.navigateToSections();
                break;
            case ModuleTypes.MORE:
                navigator.navigateToMore();
                break;
            case ModuleTypes.SHARED_ANALYSIS:
                navigator.navigateToAnalysis();
                break;
            case ModuleTypes.SMS_LOGIN:
                navigator.navigateToSmsLogin();
                break;
            case ModuleTypes.CHANGE_PROFILE:
                navigator.navigateToChangeProfile();
                break;
            case ModuleTypes.CHAT:
                navigator.navigateToChat();
                break;
            case ModuleTypes.GOODS_CATEGORIES:
                navigator.navigateToGoodsCategories();
                break;
            case ModuleTypes.ACCOUNT:
                navigator.navigateToAccount();
                break;
            case ModuleTypes.PRE_PAYMENT:
                navigator.navigateToPrePayment();
                break;
            case ModuleTypes.TEAM_DEPARTMENTS:
                navigator.navigateToTeamDepartments();
                break;
            case ModuleTypes.SCHEDULED_LESSONS:
                navigator.navigateToScheduledLessons();
                break;
            case ModuleTypes.PRODUCT_CATEGORIES:
                navigator.navigateToProductCategories();
                break;
        }
    }
}
