/*
 * Four resource id constants, held as mutable public static ints with literal values.
 */
package app.resids;

public abstract class ThirdResourceIds {
    public static int res_7f110000 = 2131820544;
    public static int res_7f110002 = 2131820546;
    public static int res_7f110004 = 2131820548;
    public static int res_7f110005 = 2131820549;
}
