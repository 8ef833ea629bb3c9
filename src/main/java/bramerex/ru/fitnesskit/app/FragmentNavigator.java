/*
 * Swaps the screens shown in the activity's content_frame container through one FragmentManager.
 * Most destinations call clearComponents and then go through changeFragment, which replaces the
 * container and pushes a back-stack entry named and tagged with the fragment's class name;
 * openFirstModule, openChatRooms and changeFragmentWithouBackStack replace without an entry. The
 * SMS login screen is pushed under the fixed name SmsLoginFragment so that openpendingModule can
 * later find it and pop back past it.
 */
package bramerex.ru.fitnesskit.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.MoreFragment;
import bramerex.ru.fitnesskit.modules.analysis.view.AnalysisFragment;
import bramerex.ru.fitnesskit.modules.chat.chat_room.view.ChatRoomFragment;
import bramerex.ru.fitnesskit.modules.contacts.view.ContactsFragment;
import bramerex.ru.fitnesskit.modules.form.view.FormFragment;
import bramerex.ru.fitnesskit.modules.freeze.view.FreezeFragment;
import bramerex.ru.fitnesskit.modules.goods.categories_v2.view.CategoriesFragment;
import bramerex.ru.fitnesskit.modules.goods.goods.view.GoodsCategoriesFragment;
import bramerex.ru.fitnesskit.modules.messages.view.MessageFullFragment;
import bramerex.ru.fitnesskit.modules.messages.view.MessagesFragment;
import bramerex.ru.fitnesskit.modules.news.view.VKFragment;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment;
import bramerex.ru.fitnesskit.modules.profile.account.view.AccountFragment;
import bramerex.ru.fitnesskit.modules.profile.inputdata.view.UserInputDataFragment;
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment;
import bramerex.ru.fitnesskit.modules.promotions.view.PromotionsFragment2;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.view.NotificationsFragment;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.sections.SectionsFragment;
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableFragment;
import bramerex.ru.fitnesskit.modules.scheduled_lessons.view.ScheduledLessonsFragment;
import bramerex.ru.fitnesskit.modules.search_client.model.flow_storage.SearchClientFlowStorage;
import bramerex.ru.fitnesskit.modules.search_client.view.SearchClientFragment;
import bramerex.ru.fitnesskit.modules.selectclub.view.SelectClubFragment;
import bramerex.ru.fitnesskit.modules.team.departments.view.DepartmentsFragment;
import bramerex.ru.fitnesskit.modules.team.team.view.TeamFragment;

public class FragmentNavigator {


    /**
     * The activity's application must be a FitnessKitApp, otherwise the cast throws
     * ClassCastException; the app is kept to reach its components on each navigation.
     */
    public FragmentNavigator(Activity activity, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.app = ((FitnessKitApp) activity.getApplicationContext());
        this.activity = activity;
    }

    public void navigate(int graphId) {
    }

    public void openClientSearch() {
        // Does not call clearComponents first, unlike the navigateTo methods, and hands the shared
        // flow storage instance to the new screen.
        changeFragment(SearchClientFragment.Companion.newInstance(SearchClientFlowStorage.Companion.getInstance()));
    }

    protected FitnessKitApp app;
    protected Activity activity;
    private FragmentManager fragmentManager;

    public void openFirstModule() {
        // Replaces the container with the news screen without a back-stack entry, so it stays as
        // the base that popping entries reveals; commit throws if the activity's state is already
        // saved, unlike the commitAllowingStateLoss used elsewhere.
        fragmentManager.beginTransaction().replace(R.id.content_frame, new VKFragment()).commit();
    }

    public void openChatRooms() {
        // Same base-level replace as openFirstModule, used when the activity starts from a chat
        // notification.
        fragmentManager.beginTransaction().replace(R.id.content_frame, new ChatRoomFragment()).commit();
    }


    public void openpendingModule() {
        // Does nothing unless the login screen pushed by navigateToSmsLogin is still present; the
        // inclusive pop removes that entry and every entry above it before the side menu presenter
        // opens the pending module.
        if (fragmentManager.findFragmentByTag("SmsLoginFragment") != null) {
            fragmentManager.popBackStack("SmsLoginFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            app.components().sideMenuComponents().presenter().presenter().openPendingModule();
        }
    }

    public void navigateToVKNews() {
        app.components().clearComponents();
        changeFragment(new VKFragment());
    }

    public void navigateToContacts() {
        app.components().clearComponents();
        changeFragment(new ContactsFragment());
    }

    public void navigateToPromotions() {
        app.components().clearComponents();
        changeFragment(new PromotionsFragment2());
    }

    public void navigateToSchedule() {
        app.components().clearComponents();
        changeFragment(new TimeTableFragment());
    }

    public void navigateToSections() {
        app.components().clearComponents();
        changeFragment(new SectionsFragment());
    }

    public void navigateToChangeClub() {
        app.components().clearComponents();
        changeFragment(new SelectClubFragment());
    }

    public void navigateToTeam() {
        app.components().clearComponents();
        changeFragment(new TeamFragment());
    }

    public void navigateToTeamDepartments() {
        app.components().clearComponents();
        changeFragment(new DepartmentsFragment());
    }

    public void navigateToFreeze() {
        app.components().clearComponents();
        changeFragment(new FreezeFragment());
    }

    public void navigateToMessages() {
        app.components().clearComponents();
        changeFragment(new MessagesFragment());
    }

    public void navigateToMore() {
        app.components().clearComponents();
        changeFragment(new MoreFragment());
    }

    public void navigateToAnalysis() {
        app.components().clearComponents();
        changeFragment(new AnalysisFragment());
    }

    public void navigateToSmsLogin() {
        app.components().clearComponents();
        // Built by hand rather than with changeFragment because it needs the fixed name and tag
        // SmsLoginFragment, which openpendingModule looks up; changeFragment would use the full
        // class name instead.
        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .addToBackStack("SmsLoginFragment")
                .replace(R.id.content_frame, new SmsLoginFragment(), "SmsLoginFragment")
                .commitAllowingStateLoss();
    }

    public void navigateToChangeProfile() {
        app.components().clearComponents();
        changeFragment(new UserInputDataFragment());
    }

    public void navigateToAccount() {
        app.components().clearComponents();
        changeFragment(new AccountFragment());
    }

    public void navigateToChat() {
        app.components().clearComponents();
        changeFragment(new ChatRoomFragment());
    }

    public void navigateToGoodsCategories() {
        app.components().clearComponents();
        changeFragment(CategoriesFragment.Companion.newInstance(""));
    }

    public void navigateToProductCategories() {
        app.components().clearComponents();
        changeFragment(new GoodsCategoriesFragment());
    }

    public void navigateToPrePayment() {
        app.components().clearComponents();
        changeFragment(new PrePaymentFragment());
    }

    public void navigateToScheduledLessons() {
        app.components().clearComponents();
        changeFragment(new ScheduledLessonsFragment());
    }

    /**
     * Throws when the back stack is empty, since it reads entry count minus one. The popped
     * fragment is removed with its entry, so it is not hidden as well (hiding a removed fragment
     * breaks the fragment transition).
     */
    public void removeLastFragmentFromBackstask() {
        int backStackCount = fragmentManager.getBackStackEntryCount();
        String name = fragmentManager.getBackStackEntryAt(backStackCount - 1).getName();

        // popBackStack is asynchronous, so the entry is removed when the fragment manager next
        // runs its pending transactions, not by the time this returns.
        fragmentManager.popBackStack();
    }

    public void showMessageDescription() {
        // These three screens do not call clearComponents and still get a back-stack entry through
        // changeFragment.
        changeFragment(new MessageFullFragment());
    }

    public void navigateToForm() {
        changeFragment(new FormFragment());
    }

    public void navigateToScheduleNotifications() {
        changeFragment(new NotificationsFragment());
    }

    public void changeFragment(Fragment fragment) {
        // Example: for a MessagesFragment the entry name and tag are both its full class name, so
        // findFragmentByTag with that name finds it and popBackStack with that name returns to it.
        // commitAllowingStateLoss lets the switch happen after the activity saved its state, at
        // the risk of the change being lost if the activity is restored.
        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .addToBackStack(fragment.getClass().getName())
                .replace(R.id.content_frame, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void changeFragmentWithouBackStack(Fragment fragment) {
        // Replaces without a back-stack entry or tag, so back does not return to the previous
        // screen; plain commit throws if the state was already saved.
        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .replace(R.id.content_frame, fragment)
                .commit();
    }

}
