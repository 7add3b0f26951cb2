package app.resids;

/**
 * layoutA is 0x7F030000, entry 0 of type 0x03; layoutB is entry 2.
 */
public abstract class LayoutIds {

    public static int layoutA = 2130903040;
    public static int layoutB = 2130903042;
}
