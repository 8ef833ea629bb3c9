/*
 * Loads the weekly lesson schedule in two passes. requestLessons reads cached lessons from the
 * database and hands them to the output at once, then enqueues a network request whose callback
 * replaces the cache and delivers the fresh list. Before each delivery, lessons are split into one
 * list per week day, sorted by start time, and each is flagged by probing whether a matching alarm
 * PendingIntent exists. Subclasses choose the database query, the request and how a response is
 * extracted. cancelNotification rebuilds the same request code to remove a lesson's alarm.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.interactor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleSettings;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleUtils;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.backend.ScheduleWebDataStore;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.entity.Lesson;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.view.NotificationRequestReceiver;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.LessonData;
import bramerex.ru.fitnesskit.network.BaseCallback;
import bramerex.ru.fitnesskit.network.ServiceFactory;

import retrofit2.Call;
import retrofit2.Response;

public class ScheduleInteractorImpl extends ScheduleInteractor {

    private Context context;
    /**
     * Shared by the cache read, the network callback and subclass overrides; the callback deletes
     * this list from the database before replacing it.
     */
    protected List<Lesson> lessons;

    public ScheduleInteractorImpl(Context context, DB db) {
        super(db);
        this.context = context;
    }

    public void requestLessons() {

        lessons = loadLessonsFromDB();

        // With nothing cached, the list is replaced by a new empty one, and the output still gets
        // one empty list per week day.
        if (lessons.size() == 0) {
            addDummySchedule();

        }

        // Cached data is delivered before the network answers; unlike the callback, this call does
        // not check interactorOutput for null.
        interactorOutput.receivedLessonsData( createLessonsData(lessons) );

        // Runs asynchronously; LessonsCallback may deliver a second, fresher result later.
        getRequest(ServiceFactory.getScheduleWebDataStore()).enqueue(new LessonsCallback());
    }

    public void cancelNotification(LessonData lessonData) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        String notificationIdentifier = ScheduleUtils.createNotificationIdentifier(lessonData);
        // The request code has to equal the one used when the alarm was set, so it is derived from
        // the same identifier's hashCode.
        int requestCode = notificationIdentifier.hashCode();
        Intent intent = NotificationRequestReceiver.createEmptyIntent();
        // PendingIntents match on request code and intent filter equality, not extras, so an empty
        // intent finds the existing one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
        // Cancelling the PendingIntent itself removes it as well, so a later FLAG_NO_CREATE probe
        // returns null and the lesson shows as not scheduled.
        pendingIntent.cancel();
    }

    private void addDummySchedule() {
        lessons = new ArrayList<Lesson>();
    }

    /**
     * Default reads every stored lesson regardless of type; subclasses replace this with a
     * type-filtered query.
     */
    protected List<Lesson> loadLessonsFromDB() {
        return db.allObjects(Lesson.class);
    }

    private List<List<LessonData>> createLessonsData(List<Lesson> entitiesLessons) {
        List<List<LessonData>> lessonsData = new ArrayList<List<LessonData>>();
        // Index i collects the lessons whose week day is i + 1, giving exactly WEEK_DAYS.size()
        // lists even when some are empty.
        for (int i = 0; i < ScheduleSettings.WEEK_DAYS.size(); i++) {
            lessonsData.add(createDayLessons(entitiesLessons, i));
        }

        addNotificationIndicators(lessonsData);
        return lessonsData;
    }

    /**
     * Default request uses the group lessons endpoint for the selected club; subclasses swap in
     * their own endpoint.
     */
    protected Call<List<Lesson>> getRequest(ScheduleWebDataStore webDataStore) {
        int clubId = db.getSelectedClub().getClub().id;
        Log.d("lessons", "lessons clubid = " + clubId);
        return webDataStore.getSchedule(clubId);
    }

    private List<LessonData> createDayLessons(List<Lesson> entitiesLessons, int dayIndex) {
        List<LessonData> dayLessons = new ArrayList<LessonData>();
        for (Lesson lesson : entitiesLessons) {
            // Week days are 1-based: getWeekDay() 1 lands in list 0 and 7 in list 6; values
            // outside 1..WEEK_DAYS.size() are dropped.
            if (lesson.getWeekDay() == dayIndex + 1) {
                dayLessons.add(new LessonData(lesson));
            }
        }

        sortLessons(dayLessons);

        return dayLessons;
    }

    private void sortLessons(List<LessonData> dayLessons) {
        Collections.sort(dayLessons, new Comparator<LessonData>() {
            @Override
            public int compare(LessonData lesson1, LessonData lesson2) {
                // Ascending by start time; Collections.sort is stable, so lessons starting
                // together keep their input order.
                return lesson1.getStartTime().compareTo(lesson2.getStartTime());
            }
        });
    }

    private void addNotificationIndicators(List<List<LessonData>> lessonsData) {
        Intent intent = NotificationRequestReceiver.createEmptyIntent();
        for (List<LessonData> dayLessons : lessonsData) {
            for (LessonData lessonData : dayLessons) {

                String notificationIdentifier = ScheduleUtils.createNotificationIdentifier(lessonData);
                // Must match the code cancelNotification uses, which is why both derive it from
                // the same identifier string.
                int requestCode = notificationIdentifier.hashCode();
                // FLAG_NO_CREATE returns null when no alarm was scheduled for this lesson
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

                boolean isScheduled = pendingIntent != null;
                lessonData.setNotificationScheduled(isScheduled);
            }
        }
    }

    /**
     * Subclass hook: the base stores the response list as is, and overrides call this first, then
     * adjust this.lessons.
     */
    protected void extractLessons(List<Lesson> lessons) {
        this.lessons = lessons;
    }

    private class LessonsCallback extends BaseCallback<List<Lesson>> {
        @Override
        public void onResponse(Call<List<Lesson>> call, Response<List<Lesson>> response) {
            super.onResponse(call, response);
            if (response.isSuccessful()) {
                // Old cached rows are removed before the field is overwritten; on an unsuccessful
                // response, both cache and field stay as they were.
                db.deleteObjects(lessons);
                extractLessons(response.body());
                db.persistObjects(lessons);

                // Unlike the first delivery in requestLessons, this one is skipped when no output
                // is set.
                if (interactorOutput != null) {
                    interactorOutput.receivedLessonsData( createLessonsData(lessons) );
                }
            }
        }
    }
}
