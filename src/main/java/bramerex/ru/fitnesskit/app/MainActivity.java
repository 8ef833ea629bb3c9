/*
 * Hosts the main screen: it builds the toolbar, the FragmentNavigator and the side menu in that
 * order, picks the first screen from the launching intent, and routes back presses. Back presses
 * are deferred through a Handler and replayed from onResume when they arrive while the activity is
 * not resumed, using the isResumed and hasPendingBackPressed flags.
 */
package bramerex.ru.fitnesskit.app;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import java.util.Set;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.SideMenu;

public class MainActivity extends ToolbarActivity {

    private boolean isResumed = false;
    private boolean hasPendingBackPressed = false;

    private ViewGroup rootLayout;
    private SideMenu sideMenu;
    private FragmentNavigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(getLayoutResource());

        rootLayout = findViewById(R.id.full_frame);

        initToolbar();
        // The navigator must exist before createMenu, because SideMenu is constructed with it.
        navigator = createFragmentNavigator();
        createMenu();

        // Recreated with saved state, the fragment manager has restored the screen shown before.
        if (savedInstanceState != null)
            return;

        // A base-notification action opens the messages list, a chat-notification action opens the
        // chat rooms, and any other action, including none, opens the news screen.
        String action = getIntent().getAction();
        if (action != null && action.equals("android.intent.action.BASE_NOTIFICATION"))
            openNotificationsFragment();
        else if (action != null && action.equals("android.intent.action.CHAT_NOTIFICATION")) {
            // The room id is not passed on, so the chat room list opens, with or without it.
            openChatFragment();
            if (getIntent().getExtras() != null) {
                Set<String> keys = getIntent().getExtras().keySet();

                for (String key : keys) {
                    if (key.equals("room_id")) {
                        String roomIdRaw = String.valueOf(getIntent().getExtras().get(key));
                        // Only checks that room_id parses as an integer; other text is no error,
                        // since the value is not passed on.
                        try {
                            Integer.valueOf(roomIdRaw);
                        } catch (NumberFormatException ignored) {
                        }
                        Log.d("NotificationTag", key + "____" + roomIdRaw);
                    }
                }

            }

        } else
            openFirstFragment();
    }

    protected void openChatFragment() {
        navigator.openChatRooms();
    }

    protected void openNotificationsFragment() {
        navigator.navigateToMessages();
    }

    protected void openFirstFragment() {
        navigator.openFirstModule();
    }

    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    protected void createMenu() {
        sideMenu = new SideMenu(this, navigator);
        sideMenu.initSideMenu();
    }

    @Override
    public void onBackPressed() {

        // Posting defers the work to a later turn of the main looper; if the activity is not
        // resumed by then, the press is remembered instead of touching the fragment manager.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (isResumed) {
                    popBackStackIfLastItemRemained();
                    // Runs after the possible pop, so the parent's back handling sees the reduced
                    // back stack; the side menu is told afterwards.
                    MainActivity.super.onBackPressed();

                    if (sideMenu != null)
                        sideMenu.onBackPressed();
                } else {
                    hasPendingBackPressed = true;
                }
            }
        });
    }

    private void popBackStackIfLastItemRemained() {
        // With exactly one entry left it is popped synchronously, so the screen below it is shown
        // before the parent class handles the same press.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1)
            getSupportFragmentManager().popBackStackImmediate();
    }

    protected FragmentNavigator createFragmentNavigator() {
        return new FragmentNavigator(this, getSupportFragmentManager());
    }

    public FragmentNavigator getNavigator() {
        return navigator;
    }

    public void openSideMenu() {
        sideMenu.open();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before replaying so the posted runnable, which runs after onResume returns, sees the
        // activity as resumed; the flag is cleared right after posting.
        isResumed = true;
        if (hasPendingBackPressed) {
            onBackPressed();
            hasPendingBackPressed = false;
        }
    }


    @Override
    protected void onPause() {
        // Cleared before super.onPause so a back press posted from now on is stored as pending.
        isResumed = false;
        super.onPause();
    }

    public void showChatIndicator() {
    }

    public void hideChatIndicator() {
    }

    public void hideNotificationsIndicator() {
    }

    public void showNotificationsIndicator() {
    }
}
