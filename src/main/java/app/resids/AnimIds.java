/*
 * Holds attribute and animation resource ids in mutable static fields. enterAnim and
 * enterAnimation hold the same R.anim.enter_anim value, and exitAnim and exitAnimation share
 * exit_anim.
 */
package app.resids;

/**
 * Values read as 0x7F01 plus an entry: attrA is 0x7F01001C (entry 28), attrE is entry 0x23 (35).
 */
public abstract class AnimIds {

    public static int attrA = 2130771996;
    public static int attrB = 2130771997;
    public static int attrC = 2130771998;
    public static int attrD = 2130771999;
    /**
     * Entries 32 to 34 have no field, so attrE jumps from attrD's 2130771999 to 2130772003.
     */
    public static int attrE = 2130772003;
    public static int enterAnim = R.anim.enter_anim;
    public static int enterAnimation = R.anim.enter_anim;
    public static int exitAnim = R.anim.exit_anim;
    public static int exitAnimation = R.anim.exit_anim;
}
