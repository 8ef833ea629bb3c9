package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete;

import java.util.Arrays;
import java.util.List;

/**
 * All fields are public and non-final, so any code may replace them at runtime. WEEK_DAYS is
 * fixed-size: set works, but add and remove throw.
 */
public class ScheduleSettings {
    /**
     * Page titles of the week pager, Monday first; their count is the number of pages.
     */
    public static List<String> WEEK_DAYS = Arrays.asList(
            "Понедельник", "Вторник", "Среда", "Четверг", "Пятница", "Суббота", "Воскресенье");
    /**
     * Labels of the group, martial arts and sections tabs, in that order; an empty label collapses
     * its tab.
     */
    public static String[] SCHEDULE_TYPES = new String[] {"Групповые", "Единоборства", "Секции"};
    /**
     * False by default, so the schedule tabs are shown.
     */
    public static boolean SHOULD_HIDE_SCHEDULE_TABS = false;
    public static String SHARE_LINK = "";
    public static String SHARE_MESSAGE_CLUB = "";
}
