/*
 * Holds color identifiers as mutable static ints: twenty-three literals named colorA to colorW,
 * then three values copied from R.color. All of them are assigned together, in source order, the
 * first time any field of the class is read. None is final, so they are not compile-time constants
 * and cannot be used as switch case labels. Any code may also reassign one for the whole process.
 */
package app.resids;

public abstract class ColorIds {

    /**
     * These literals are written directly in this source, so each new value has to be entered here
     * by hand. The three R-backed fields below follow R instead.
     */
    public static int colorA = 2131099693;
    public static int colorB = 2131099723;
    public static int colorC = 2131099724;
    public static int colorD = 2131099725;
    public static int colorE = 2131099726;
    public static int colorF = 2131099742;
    public static int colorG = 2131099794;
    public static int colorH = 2131099795;
    public static int colorI = 2131099815;
    public static int colorJ = 2131099817;
    public static int colorK = 2131099818;
    public static int colorL = 2131099821;
    public static int colorM = 2131099822;
    public static int colorN = 2131099828;
    public static int colorO = 2131099847;
    public static int colorP = 2131100526;
    public static int colorQ = 2131100540;
    public static int colorR = 2131100581;
    public static int colorS = 2131100582;
    public static int colorT = 2131100583;
    public static int colorU = 2131100584;
    public static int colorV = 2131100591;
    public static int colorW = 2131100592;
    /**
     * dialogTitleBackground and dialog_title_background both copy R.color.dialog_title_background,
     * so they start out equal. They are still two separate variables, and reassigning one leaves
     * the other unchanged.
     */
    public static int dialogTitleBackground = R.color.dialog_title_background;
    public static int dialog_title_background = R.color.dialog_title_background;
    /**
     * Reads a different R.color entry from the two fields above, so it need not match them.
     */
    public static int permissionTitleBackground = R.color.permission_title_background;
}
