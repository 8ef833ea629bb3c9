/*
 * Abstract contract for schedule interactors: request lessons, which are delivered to the
 * ScheduleInteractorOutput held by the base class, and cancel a lesson's reminder.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.interactor;

import bramerex.ru.fitnesskit.base.BaseInteractor;
import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.LessonData;

public abstract class ScheduleInteractor extends BaseInteractor<ScheduleInteractorOutput> {

    public ScheduleInteractor(DB db) {
        super(db);
    }

    public abstract void requestLessons();
    public abstract void cancelNotification(LessonData lessonData);
}
