/*
 * Builds a text key for a lesson by joining four of its fields with pipe separators.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete;

import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.LessonData;

public class ScheduleUtils {

    public static String createNotificationIdentifier(LessonData lesson) {
        // For example, name Yoga, start time 10:00, week day 2 and cabinet A give Yoga|10:00|2|A.
        // A null field is written as the text null, and a null lesson throws NullPointerException.
        return lesson.getName() + "|" +
                lesson.getStartTime() +"|" +
                lesson.getWeekDay() +"|" +
                lesson.getCabinet();
    }
}
