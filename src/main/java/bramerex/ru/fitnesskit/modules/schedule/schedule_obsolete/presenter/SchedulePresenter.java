/*
 * Contract between the schedule screen and its presenter. Lessons are addressed by a (day, lesson)
 * index pair, where day is a position in the weekday list. The view asks for a category, and
 * adapters read counts and items back.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter;

import bramerex.ru.fitnesskit.base.BasePresenter;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler.ScheduleComponents;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.interactor.ScheduleInteractor;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view.ScheduleView;

public abstract class SchedulePresenter extends BasePresenter<ScheduleView, ScheduleInteractor> {

    public SchedulePresenter(ScheduleInteractor interactor) {
        super(interactor);
    }

    public abstract void requestLessons();
    public abstract void cancelNotification(int day, int lesson);

    /**
     * The component graph is passed in so the implementation can pick the interactor for this
     * category before loading.
     */
    public abstract void requestGroupLessons(ScheduleComponents scheduleComponents);
    public abstract void requestMartialArts(ScheduleComponents scheduleComponents);
    public abstract void requestSections(ScheduleComponents scheduleComponents);
    public abstract void lessonItemSelected(int day, int lesson);

    public abstract int getLessonsCount(int day);
    public abstract LessonData getLessonData(int day, int lesson);

}
