package bramerex.ru.fitnesskit;

/**
 * Data-binding variable ids; _all is 0.
 */
public class BR {
    public static final int _all = 0x00000000;
    public static final int item = 0x00000001;
    public static final int payment = 0x00000002;
}
