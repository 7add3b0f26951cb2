/*
 * Holds style resource ids as mutable static ints, including the two dialog themes. For example,
 * res_7f1304b4 is 2131951616 + 0x4b4 (1204) = 2131952820.
 */
package app.resids;

public abstract class StyleResourceIds {
    /**
     * The name is the value in hex: 0x7f13000d = 2131951616 + 13 = 2131951629.
     */
    public static int res_7f13000d = 2131951629;
    public static int res_7f13000e = 2131951630;
    public static int res_7f130175 = 2131951989;
    public static int res_7f130179 = 2131951993;
    public static int res_7f13017a = 2131951994;
    public static int res_7f1304b4 = 2131952820;
    public static int dialog_theme_dark = R.style.dialog_theme_dark;
    public static int dialog_theme_light = R.style.dialog_theme_light;
}
