/*
 * Abstract reminder presenter bound to ScheduleNotificationsView, with Void as its second type
 * argument; callers set the lesson first, then ask for a reminder a number of minutes before it
 * starts.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.presenter;

import bramerex.ru.fitnesskit.base.BasePresenter;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.view.ScheduleNotificationsView;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.LessonData;

public abstract class RemindPresenter extends BasePresenter<ScheduleNotificationsView, Void> {

    public abstract void remindLesson(int minutesBefore);

    public abstract void setLesson(LessonData lessonData);
}
