/*
 * Holds nine literal dimension identifiers, dimenA to dimenI, as mutable static ints that are
 * assigned once when the class initializes.
 */
package app.resids;

public abstract class DimenIds {

    public static int dimenA = 2131034119;
    public static int dimenB = 2131034120;
    public static int dimenC = 2131034121;
    public static int dimenD = 2131034122;
    public static int dimenE = 2131034123;
    public static int dimenF = 2131034124;
    public static int dimenG = 2131034125;
    public static int dimenH = 2131034126;
    public static int dimenI = 2131034127;
}
