/*
 * Receives the schedule as one lesson list per week day, each ordered by start time.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.interactor;

import java.util.List;

import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.LessonData;

public interface ScheduleInteractorOutput {
    void receivedLessonsData(List<List<LessonData>> lessonsData);
}
