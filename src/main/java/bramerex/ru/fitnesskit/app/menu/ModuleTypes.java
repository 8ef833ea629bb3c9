/*
 * Integer codes naming each app module, used wherever code compares or passes a module type.
 * Values 1 to 22 form one contiguous block and 71 to 79 a second, and all codes are distinct,
 * which they must stay for comparisons to tell modules apart.
 */
package bramerex.ru.fitnesskit.app.menu;

public class ModuleTypes {

    public static final int VK_NEWS = 1;
    public static final int TEAM = 2;
    public static final int SCHEDULE = 3;
    public static final int CONTACTS = 4;
    public static final int PROMOTIONS = 5;
    public static final int ACHIEVEMENTS = 6;
    public static final int MESSAGES = 7;
    public static final int CHANGE_CLUB = 8;
    public static final int FREEZE = 9;
    public static final int SECTIONS = 10;
    public static final int MORE = 11;
    public static final int SHARED_ANALYSIS = 12;
    public static final int SMS_LOGIN = 13;
    public static final int CHANGE_PROFILE = 14;
    public static final int CHAT = 15;
    public static final int GOODS_CATEGORIES = 16;
    public static final int ACCOUNT = 17;
    public static final int PAYMENT = 18;
    public static final int PRE_PAYMENT = 19;
    public static final int TEAM_DEPARTMENTS = 20;
    public static final int SCHEDULED_LESSONS = 21;
    public static final int PRODUCT_CATEGORIES = 22;

    /**
     * This second block starts at 71, leaving 23 to 70 unassigned; changing any number here
     * changes which module code that compares against it will match.
     */
    public static final int COACH_INFO = 71;
    public static final int COACH_SCHEDULE = 72;
    public static final int SERVICE_REQUEST= 73;

    // manager profile
    public static final int MANAGER_STATISTIC = 74;
    public static final int MANAGER_SALES = 75;
    public static final int SENDING_MESSAGES = 76;
    public static final int MANAGER_PROFILE = 77;
    public static final int MANAGER_CHAT = 78;

    /**
     * Every code shown is distinct; a new module needs a number not yet used in either block.
     */
    public static final int PERSONAL_LESSON_APPOINTMENT = 79;
}
