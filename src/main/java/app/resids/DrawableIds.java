/*
 * Holds drawable identifiers as mutable static ints: literal values under letter-based names, then
 * values copied from R.drawable. Every field is assigned during class initialization, which the
 * first read of any field triggers. None is final, so none counts as a constant expression for
 * switch labels or annotations. A reassignment made anywhere is seen by every later reader in the
 * process.
 */
package app.resids;

public abstract class DrawableIds {

    /**
     * The upper-case names drawableUA to drawableUZ each hold a single literal and have no
     * numbered variants.
     */
    public static int drawableUA = 2131231156;
    public static int drawableUB = 2131231157;
    public static int drawableUC = 2131231173;
    public static int drawableUD = 2131231174;
    public static int drawableUE = 2131231176;
    public static int drawableUF = 2131231178;
    public static int drawableUG = 2131231181;
    public static int drawableUH = 2131231183;
    public static int drawableUI = 2131231184;
    public static int drawableUJ = 2131231185;
    public static int drawableUK = 2131231191;
    public static int drawableUL = 2131231196;
    public static int drawableUM = 2131231197;
    public static int drawableUN = 2131231211;
    public static int drawableUO = 2131231223;
    public static int drawableUP = 2131231224;
    public static int drawableUQ = 2131231226;
    public static int drawableUR = 2131231231;
    public static int drawableUS = 2131231232;
    public static int drawableUT = 2131231248;
    public static int drawableUU = 2131231253;
    public static int drawableUV = 2131231256;
    public static int drawableUW = 2131231266;
    public static int drawableUX = 2131231267;
    public static int drawableUY = 2131231273;
    public static int drawableUZ = 2131231283;
    /**
     * Lower-case letters a through o come in pairs, such as drawableLa and drawableLa0. The two
     * fields of a pair hold different literals and are unrelated variables, so using one in place
     * of the other points code at a different drawable.
     */
    public static int drawableLa = 2131230879;
    public static int drawableLa0 = 2131231294;
    public static int drawableLb = 2131230881;
    public static int drawableLb0 = 2131231296;
    public static int drawableLc = 2131230886;
    public static int drawableLc0 = 2131231297;
    public static int drawableLd = 2131230887;
    public static int drawableLd0 = 2131231304;
    public static int drawableLe = 2131230888;
    public static int drawableLe0 = 2131231305;
    public static int drawableLf = 2131230889;
    public static int drawableLf0 = 2131231306;
    public static int drawableLg = 2131230890;
    public static int drawableLg0 = 2131231316;
    public static int drawableLh = 2131230891;
    public static int drawableLh0 = 2131231317;
    public static int drawableLi = 2131230892;
    public static int drawableLi0 = 2131231319;
    public static int drawableLj = 2131230893;
    public static int drawableLj0 = 2131231334;
    public static int drawableLk = 2131230894;
    public static int drawableLk0 = 2131231346;
    public static int drawableLl = 2131230931;
    public static int drawableLl0 = 2131231351;
    public static int drawableLm = 2131230961;
    public static int drawableLm0 = 2131231352;
    public static int drawableLn = 2131230963;
    public static int drawableLn0 = 2131231353;
    public static int drawableLo = 2131230964;
    public static int drawableLo0 = 2131231354;
    /**
     * From drawableLp through drawableLz there is no 0-suffixed partner, so a name such as
     * drawableLp0 does not exist and any reference to it fails to compile.
     */
    public static int drawableLp = 2131230988;
    public static int drawableLq = 2131230989;
    public static int drawableLr = 2131230997;
    public static int drawableLs = 2131230998;
    public static int drawableLt = 2131231031;
    public static int drawableLu = 2131231032;
    public static int drawableLv = 2131231034;
    public static int drawableLw = 2131231057;
    public static int drawableLx = 2131231071;
    public static int drawableLy = 2131231072;
    public static int drawableLz = 2131231099;
    /**
     * This field and those after it copy R.drawable entries at class initialization. A rebuild
     * that regenerates R therefore carries through to them, while the literals above keep exactly
     * the values written in this file.
     */
    public static int addImage = R.drawable.add_image;
    public static int checkboxSelector = R.drawable.checkbox_selector;
    /**
     * next and nextDisabled, like previous and previousDisabled, read separate R.drawable entries.
     * The fields hold no enabled state themselves, so the caller has to choose which one to use.
     */
    public static int next = R.drawable.next;
    public static int nextDisabled = R.drawable.next_disabled;
    public static int previous = R.drawable.previous;
    public static int previousDisabled = R.drawable.previous_disabled;
    public static int search_icon = R.drawable.search_icon;
    public static int selectedTextBackground = R.drawable.selected_text_background;
}
