package bramerex.ru.fitnesskit.modules.team.team;

/**
 * Module-wide switches read as mutable statics, so a change applies to every later reader.
 */
public class TeamSettings {

    /** Если true, то в модуле можно будет приобрести данную услугу. */
    public static boolean CLIENT_CAN_BUY_SERVICES_FROM_TEAM_MODULE = false;

    /** Если true, то клиент сможет записаться к тренеру. */
    public static boolean CLIENT_CAN_ENROLL_TO_COACH = true;

    /** Если true, то запись к тренеру будет осуществлена через чат. */
    public static boolean COACH_APPOINTMENT_THROUGH_CHAT = false;

}
