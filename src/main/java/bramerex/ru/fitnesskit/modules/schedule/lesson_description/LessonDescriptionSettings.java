/*
 * Holds lesson-action label strings and one integer error code as public static fields; none is
 * final, so any code can reassign them at runtime.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description;

public class LessonDescriptionSettings {
    public static String ENROLL_LESSON = "Записаться";
    public static String CANCEL_LESSON = "Отменить запись";
    public static String BUY_LESSON = "Купить";
    public static String NO_ENTRY = "Без записи";
    public static String NO_SLOTS_AVAILABLE = "Нет мест";

    public static int LESSONS_FINISHED_ERROR_CODE = 1026;
}
