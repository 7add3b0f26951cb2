/*
 * Holds menu resource ids as mutable static ints. The numbered fields follow the
 * 0x7f0e0000-plus-entry rule, so res_7f0e0007 is 2131623936 + 7.
 */
package app.resids;

public abstract class MenuResourceIds {
    /**
     * The name is the value in hex: 0x7f0e0000 = 2131623936.
     */
    public static int res_7f0e0000 = 2131623936;
    public static int res_7f0e0001 = 2131623937;
    public static int res_7f0e0003 = 2131623939;
    public static int res_7f0e0007 = 2131623943;
    public static int actionModeMenu = R.menu.action_mode_menu;
    public static int news_name_context_menu = R.menu.news_name_context_menu;
}
