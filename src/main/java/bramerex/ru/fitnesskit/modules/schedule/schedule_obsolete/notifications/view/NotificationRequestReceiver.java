/*
 * Turns a fired reminder broadcast into a status-bar notification. onReceive reads the lesson name
 * and start time that RemindPresenterImpl put into the Intent. It builds a notification that opens
 * the app's launch activity when tapped, posts it under the hashed lesson identifier, and then
 * cancels the broadcast PendingIntent for that lesson. createEmptyIntent is shared with the
 * presenter so both sides build matching Intents.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.view;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.presenter.RemindPresenterImpl;

public class NotificationRequestReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Launch Intent of this app's package, used as the tap target below.
        Intent activityIntent = context.getPackageManager().getLaunchIntentForPackage(context.getApplicationContext().getPackageName());
        String lessonName = intent.getStringExtra(RemindPresenterImpl.LESSON_NAME);
        String startTime = intent.getStringExtra(RemindPresenterImpl.LESSON_START_TIME);
        NotificationCompat.Builder builder;
        // From Android O the notification needs a channel id; creating an existing channel does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(context).createNotificationChannel(new NotificationChannelCompat.Builder(
                    "schedule_channel", NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("Напоминания").build());
            builder = new NotificationCompat.Builder(context, "schedule_channel");
        } else {
            builder = new NotificationCompat.Builder(context);
        }

        // Request code 0 for every lesson, so with FLAG_UPDATE_CURRENT all reminders share one
        // content PendingIntent to the launch activity.
        PendingIntent notificationIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification notification = builder.setContentTitle(lessonName)
                .setContentText("Ваша тренировка начнётся в " + startTime)
                .setSmallIcon(R.mipmap.app_icon)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(notificationIntent).build();
        // The notification id is the identifier's hash, so a later reminder for the same lesson
        // replaces the one still shown; the extra must be present or hashCode throws.
        String identifier = intent.getStringExtra(RemindPresenterImpl.LESSON_IDENTIFIER);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(identifier.hashCode(), notification);

        // Rebuilds the alarm's PendingIntent from the same action, component, category and request
        // code, which matches the registered one, and cancels it so it can no longer be sent.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, identifier.hashCode(), createEmptyIntent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarmIntent != null) {
            alarmIntent.cancel();
        }
        Log.d("NotificationRequest", "onReceive finished");
    }

    /**
     * Receiver, action and category only, so it matches the PendingIntent built when the alarm was
     * set, whatever the extras.
     */
    public static Intent createEmptyIntent() {
        Intent intent = new Intent("android.media.action.DISPLAY_NOTIFICATION", null, FitnessKitApp.getAppContext(), NotificationRequestReceiver.class);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }
}
