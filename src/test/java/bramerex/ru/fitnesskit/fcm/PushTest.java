/*
 * Pushes go through onMessageReceived on a freshly created MyFirebaseMessagingService. After each
 * push the test reads Robolectric's notification manager shadow and looks for the chat badge view.
 * Click actions are checked by resolving each intent as the system would, launching the matching
 * activity with that intent, and asking which fragment it shows. The helper opened serves all four
 * click-action cases.
 */
package bramerex.ru.fitnesskit.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.Fragment;

import java.util.Collections;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.MainActivity;
import bramerex.ru.fitnesskit.modules.chat.chat_room.view.ChatRoomFragment;
import bramerex.ru.fitnesskit.modules.messages.view.MessagesFragment;

/** A push shows a system notification that opens the app, and marks the chat tab. */
public class PushTest extends AppTest {

    private static ShadowNotificationManager notifications(Activity activity) {
        return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * settle() runs before returning, so callers see the effects of the push.
     */
    private static void push(RemoteMessage message) throws Exception {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        settle();
    }

    @Test
    public void pushShowsTheNotificationAndTheChatBadge() throws Exception {
        Activity activity = launchTabs();
        assertNull(activity.findViewById(R.id.badge));

        // A null data map with a title and body makes a notification push; the data-only test
        // passes a map and no title or body.
        push(new RemoteMessage("sender", null, "Новое сообщение", "Администратор: Здравствуйте!"));
        // The notification is looked up by id 1, the id it is expected to be posted under.
        Notification notification = notifications(activity).getNotification(1);
        assertEquals("Новое сообщение", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Администратор: Здравствуйте!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent must target MainActivity, so tapping the notification opens the app.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNotNull(activity.findViewById(R.id.badge));
    }

    /** A notification shown by the system starts the activity that takes its click action. */
    @Test
    public void clickActionsOpenTheirScreens() throws Exception {
        Activity activity = launchTabs();
        // BASE_NOTIFICATION must resolve to an activity that shows the messages list.
        assertTrue(opened(activity, new Intent("android.intent.action.BASE_NOTIFICATION")) instanceof MessagesFragment);
        assertTrue(opened(activity, new Intent("android.intent.action.CHAT_NOTIFICATION").putExtra("room_id", "1"))
                instanceof ChatRoomFragment);
        // A room id sent as a number, or as other text, opens the chat rooms too.
        assertTrue(opened(activity, new Intent("android.intent.action.CHAT_NOTIFICATION").putExtra("room_id", 1))
                instanceof ChatRoomFragment);
        // A room id that is not a number must still lead to the chat rooms.
        assertTrue(opened(activity, new Intent("android.intent.action.CHAT_NOTIFICATION").putExtra("room_id", "general"))
                instanceof ChatRoomFragment);
    }

    private static Fragment opened(Activity activity, Intent intent) throws Exception {
        // MATCH_DEFAULT_ONLY limits the match to activities declaring the DEFAULT category, as for
        // an implicit startActivity.
        ResolveInfo found = activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // The resolved class is loaded by name and started with the same intent, so it gets the
        // action and extras a notification click would carry.
        Activity opened = Robolectric.buildActivity(Class.forName(found.activityInfo.name).asSubclass(Activity.class),
                intent).setup().get();
        settle();
        return shown(opened);
    }

    @Test
    public void dataOnlyPushMarksTheChatTabWithoutANotification() throws Exception {
        Activity activity = launchTabs();
        push(new RemoteMessage("sender", Collections.singletonMap("room_id", "1"), null, null));
        // A data-only push posts no system notification, yet the chat badge still appears.
        assertEquals(0, notifications(activity).size());
        assertNotNull(activity.findViewById(R.id.badge));
    }
}
