/*
 * Collects layout resource ids as public static ints in two groups. The first group is named by
 * each field's own hex value, covering entries 0x1f to 0x12d of the 0x7f0c block. The second group
 * is named after a layout and copies its R.layout id. Nothing is computed: each field is read
 * directly wherever a layout id is wanted.
 */
package app.resids;

/**
 * Each field's name is its own value in hex: res_7f0c001f is 0x7f0c001f, which is 0x7f0c0000
 * (2131492864) plus 0x1f (31), giving 2131492895. When adding or editing a field, keep the name
 * and the value in step, since the name is the only readable key.
 */
public abstract class LayoutResourceIds {
    /**
     * The fields are public static but not final, so they are not compile-time constants. They
     * cannot serve as case labels in a switch, and any code may reassign them at run time. The
     * class is abstract and has no instance members, so it is only read through its static fields.
     */
    public static int res_7f0c001f = 2131492895;
    /**
     * 0x3c is 60, so 2131492864 + 60 = 2131492924. The same sum checks any field in this list.
     */
    public static int res_7f0c003c = 2131492924;
    /**
     * 0xc0 is 192, giving 2131493056. Low and high entries alternate in declaration order, so
     * search the whole list before deciding that an entry has no field.
     */
    public static int res_7f0c00c0 = 2131493056;
    public static int res_7f0c003d = 2131492925;
    public static int res_7f0c00c3 = 2131493059;
    public static int res_7f0c003e = 2131492926;
    public static int res_7f0c00c5 = 2131493061;
    public static int res_7f0c003f = 2131492927;
    public static int res_7f0c00c6 = 2131493062;
    public static int res_7f0c0040 = 2131492928;
    public static int res_7f0c00c8 = 2131493064;
    public static int res_7f0c0041 = 2131492929;
    public static int res_7f0c00c9 = 2131493065;
    public static int res_7f0c0042 = 2131492930;
    /**
     * Entry numbers pass 0xff here: 0x100 is 256, so 2131492864 + 256 = 2131493120.
     */
    public static int res_7f0c0100 = 2131493120;
    public static int res_7f0c0043 = 2131492931;
    public static int res_7f0c0102 = 2131493122;
    public static int res_7f0c0044 = 2131492932;
    /**
     * 0x114 is 276: 2131492864 + 276 = 2131493140.
     */
    public static int res_7f0c0114 = 2131493140;
    public static int res_7f0c0045 = 2131492933;
    public static int res_7f0c0115 = 2131493141;
    public static int res_7f0c0046 = 2131492934;
    public static int res_7f0c011d = 2131493149;
    public static int res_7f0c0049 = 2131492937;
    public static int res_7f0c011e = 2131493150;
    public static int res_7f0c004a = 2131492938;
    public static int res_7f0c0121 = 2131493153;
    public static int res_7f0c004b = 2131492939;
    public static int res_7f0c0123 = 2131493155;
    public static int res_7f0c004d = 2131492941;
    public static int res_7f0c0124 = 2131493156;
    public static int res_7f0c004f = 2131492943;
    public static int res_7f0c0129 = 2131493161;
    public static int res_7f0c0050 = 2131492944;
    public static int res_7f0c012a = 2131493162;
    public static int res_7f0c0051 = 2131492945;
    public static int res_7f0c012b = 2131493163;
    public static int res_7f0c0053 = 2131492947;
    /**
     * 0x12d is 301, the highest entry in the file: 2131492864 + 301 = 2131493165.
     */
    public static int res_7f0c012d = 2131493165;
    public static int res_7f0c0054 = 2131492948;
    public static int res_7f0c0055 = 2131492949;
    public static int res_7f0c0056 = 2131492950;
    public static int res_7f0c0057 = 2131492951;
    public static int res_7f0c0058 = 2131492952;
    public static int res_7f0c0059 = 2131492953;
    public static int res_7f0c005a = 2131492954;
    /**
     * 0x5b is 91, so the value is 2131492955. The next hex-named field in declaration order drops
     * back to entry 0x20.
     */
    public static int res_7f0c005b = 2131492955;
    /**
     * Declaration order is not sorted by value. Each initialiser is a literal, so the order of
     * static initialisation changes no value.
     */
    public static int res_7f0c0020 = 2131492896;
    public static int res_7f0c005c = 2131492956;
    public static int res_7f0c0021 = 2131492897;
    public static int res_7f0c0062 = 2131492962;
    public static int res_7f0c0022 = 2131492898;
    public static int res_7f0c0065 = 2131492965;
    public static int res_7f0c0023 = 2131492899;
    public static int res_7f0c0066 = 2131492966;
    public static int res_7f0c0024 = 2131492900;
    public static int res_7f0c0069 = 2131492969;
    /**
     * No field holds entry 0x25: the values step from 2131492900 (0x24) to 2131492902 (0x26).
     */
    public static int res_7f0c0026 = 2131492902;
    public static int res_7f0c006a = 2131492970;
    public static int res_7f0c0027 = 2131492903;
    public static int res_7f0c006b = 2131492971;
    public static int res_7f0c0028 = 2131492904;
    public static int res_7f0c0072 = 2131492978;
    public static int res_7f0c0029 = 2131492905;
    /**
     * 0x85 is 133, giving 2131492997.
     */
    public static int res_7f0c0085 = 2131492997;
    public static int res_7f0c002a = 2131492906;
    public static int res_7f0c0088 = 2131493000;
    public static int res_7f0c002b = 2131492907;
    public static int res_7f0c008a = 2131493002;
    public static int res_7f0c002c = 2131492908;
    public static int res_7f0c008b = 2131493003;
    public static int res_7f0c002d = 2131492909;
    public static int res_7f0c008c = 2131493004;
    public static int res_7f0c002e = 2131492910;
    public static int res_7f0c008d = 2131493005;
    public static int res_7f0c002f = 2131492911;
    public static int res_7f0c008e = 2131493006;
    public static int res_7f0c0030 = 2131492912;
    public static int res_7f0c0091 = 2131493009;
    public static int res_7f0c0031 = 2131492913;
    public static int res_7f0c0092 = 2131493010;
    public static int res_7f0c0032 = 2131492914;
    public static int res_7f0c0095 = 2131493013;
    public static int res_7f0c0033 = 2131492915;
    public static int res_7f0c0096 = 2131493014;
    public static int res_7f0c0034 = 2131492916;
    public static int res_7f0c0098 = 2131493016;
    public static int res_7f0c0035 = 2131492917;
    public static int res_7f0c009b = 2131493019;
    public static int res_7f0c0036 = 2131492918;
    /**
     * 0xba is 186, giving 2131493050.
     */
    public static int res_7f0c00ba = 2131493050;
    public static int res_7f0c0037 = 2131492919;
    public static int res_7f0c00bb = 2131493051;
    /**
     * Entry 0x38 has no field, so 0x37 (2131492919) is followed by 0x39 (2131492921).
     */
    public static int res_7f0c0039 = 2131492921;
    public static int res_7f0c00be = 2131493054;
    public static int res_7f0c003a = 2131492922;
    public static int res_7f0c00bf = 2131493055;
    /**
     * From here on, each field copies an R.layout id instead of holding a literal. Its value is
     * whatever R holds for that layout, and its name follows the layout rather than a hex number.
     */
    public static int activityEditHeading = R.layout.activity_edit_heading;
    public static int activityEvents = R.layout.activity_events;
    public static int activityFavorites = R.layout.activity_favorites;
    /**
     * A few names keep the layout's own snake_case spelling instead of camelCase. Both styles read
     * their R.layout id in the same way.
     */
    public static int activity_resistance_color_code = R.layout.activity_resistance_color_code;
    public static int activity_search = R.layout.activity_search;
    public static int activity_select_news_name = R.layout.activity_select_news_name;
    public static int addImageDialogLayout = R.layout.add_image_dialog;
    public static int appExitLayout = R.layout.app_exit;
    public static int bernoulliTheoremCalLayout = R.layout.activity_bernoulli_theorem_cal;
    public static int breakingNewsAddLayout = R.layout.activity_breaking_news_add;
    public static int cableSizeCalLayout = R.layout.activity_cable_size_cal;
    public static int confirmDialog = R.layout.confirm_dialog;
    public static int contactUsOptionsLayout = R.layout.activity_contact_us_options;
    public static int deleteDialogLayout = R.layout.delete_dialog;
    public static int imageItemLayout = R.layout.image_item;
    public static int sourceChooserDialog = R.layout.source_chooser_dialog;
    public static int teldedorEditLayout = R.layout.fragment_teldedor_edit;
    public static int teldedorImagesLayout = R.layout.fragment_teldedor_images;
}
