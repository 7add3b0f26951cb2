/*
 * Holds Android string resource ids as public static ints, passed to Context.getString and
 * AlertDialog.Builder by the view models in this document. The first group are literal numbers;
 * the second take their values from the generated R.string class. None of the fields are final, so
 * an assignment anywhere changes the id that every later reader gets.
 */
package app.resids;

/**
 * Abstract with only static members, so it serves as a holder and cannot be created with new.
 */
public abstract class StringResourceIds {
    /**
     * Literal ids are fixed in source: they do not follow a rebuilt resource table the way the
     * R.string fields below do, so each must match the string table the app is packaged with.
     */
    public static int res_7f1200a0 = 2131886240;
    public static int res_7f1201ca = 2131886538;
    public static int res_7f1202cd = 2131886797;
    public static int res_7f1200a2 = 2131886242;
    public static int res_7f1201cc = 2131886540;
    public static int res_7f1202ce = 2131886798;
    public static int res_7f1200ab = 2131886251;
    public static int res_7f1201cd = 2131886541;
    public static int res_7f1202cf = 2131886799;
    public static int res_7f1200b4 = 2131886260;
    public static int res_7f12020c = 2131886604;
    public static int res_7f1202d1 = 2131886801;
    public static int res_7f1200b7 = 2131886263;
    public static int res_7f12020d = 2131886605;
    public static int res_7f1202d8 = 2131886808;
    public static int res_7f1200b8 = 2131886264;
    public static int res_7f12020e = 2131886606;
    /**
     * Label of the positive button in PrEditViewModel.confirmDiscard; pressing that button
     * finishes the activity without saving.
     */
    public static int discardYes = 2131886811;
    public static int res_7f1200c3 = 2131886275;
    public static int res_7f120212 = 2131886610;
    public static int res_7f1202dc = 2131886812;
    public static int res_7f1200c4 = 2131886276;
    public static int res_7f120213 = 2131886611;
    public static int res_7f1200cb = 2131886283;
    public static int res_7f120216 = 2131886614;
    public static int res_7f1200cc = 2131886284;
    public static int res_7f12021b = 2131886619;
    public static int res_7f1200d1 = 2131886289;
    /**
     * Label of the negative button in confirmDiscard, which only dismisses the dialog.
     */
    public static int discardNo = 2131886621;
    public static int res_7f1200d2 = 2131886290;
    public static int res_7f12022b = 2131886635;
    public static int res_7f1200d3 = 2131886291;
    public static int res_7f12022d = 2131886637;
    public static int res_7f1200d6 = 2131886294;
    public static int res_7f120230 = 2131886640;
    public static int res_7f1200da = 2131886298;
    public static int res_7f120231 = 2131886641;
    public static int res_7f1200db = 2131886299;
    public static int res_7f120237 = 2131886647;
    public static int res_7f12013b = 2131886395;
    public static int res_7f120238 = 2131886648;
    public static int res_7f12013c = 2131886396;
    public static int res_7f120239 = 2131886649;
    public static int res_7f12013d = 2131886397;
    public static int res_7f12023a = 2131886650;
    public static int res_7f120142 = 2131886402;
    public static int res_7f12023b = 2131886651;
    public static int res_7f120144 = 2131886404;
    /**
     * Read by HomeMenuViewModel as the third menu label and sent as the "pagename" extra to
     * PictorialsActivity, so this one id sets both the shown text and the passed value.
     */
    public static int pictorialsPage = 2131886652;
    public static int res_7f120148 = 2131886408;
    public static int res_7f120241 = 2131886657;
    public static int res_7f12014a = 2131886410;
    /**
     * Second menu label, also the "pagename" extra for SelectNewsNameActivity at position 1.
     */
    public static int secondNewsPage = 2131886658;
    public static int res_7f12014b = 2131886411;
    public static int res_7f12024f = 2131886671;
    public static int res_7f12015b = 2131886427;
    public static int res_7f120268 = 2131886696;
    public static int res_7f12015d = 2131886429;
    public static int res_7f12026a = 2131886698;
    public static int res_7f120003 = 2131886083;
    public static int res_7f12015e = 2131886430;
    public static int res_7f12026b = 2131886699;
    public static int res_7f120022 = 2131886114;
    public static int res_7f12015f = 2131886431;
    public static int res_7f120278 = 2131886712;
    public static int res_7f120023 = 2131886115;
    public static int res_7f120161 = 2131886433;
    public static int res_7f120280 = 2131886720;
    public static int res_7f120025 = 2131886117;
    public static int res_7f120162 = 2131886434;
    public static int res_7f120283 = 2131886723;
    public static int res_7f120027 = 2131886119;
    public static int res_7f120163 = 2131886435;
    public static int res_7f120284 = 2131886724;
    public static int res_7f12002e = 2131886126;
    public static int res_7f120164 = 2131886436;
    public static int res_7f12028a = 2131886730;
    public static int res_7f120032 = 2131886130;
    public static int res_7f120165 = 2131886437;
    public static int res_7f12028b = 2131886731;
    public static int res_7f120033 = 2131886131;
    public static int res_7f120166 = 2131886438;
    public static int res_7f12028c = 2131886732;
    public static int res_7f120035 = 2131886133;
    public static int res_7f120169 = 2131886441;
    public static int res_7f12028f = 2131886735;
    public static int res_7f12003a = 2131886138;
    public static int res_7f12016b = 2131886443;
    public static int res_7f120291 = 2131886737;
    public static int res_7f120040 = 2131886144;
    public static int res_7f12016c = 2131886444;
    public static int res_7f120295 = 2131886741;
    /**
     * First menu label; HomeMenuViewModel passes the same string as "pagename" at position 0, and
     * it is the only value that differs between the intents built for positions 0 and 1.
     */
    public static int firstNewsPage = 2131886151;
    public static int res_7f12016d = 2131886445;
    public static int res_7f12029c = 2131886748;
    public static int res_7f12004a = 2131886154;
    public static int res_7f12016e = 2131886446;
    public static int res_7f12029d = 2131886749;
    public static int res_7f12004b = 2131886155;
    public static int res_7f120170 = 2131886448;
    public static int res_7f12029e = 2131886750;
    public static int res_7f12004d = 2131886157;
    public static int res_7f12017b = 2131886459;
    public static int res_7f12029f = 2131886751;
    public static int res_7f120052 = 2131886162;
    public static int res_7f12017c = 2131886460;
    public static int res_7f1202a5 = 2131886757;
    public static int res_7f120054 = 2131886164;
    public static int res_7f12017d = 2131886461;
    public static int res_7f1202a6 = 2131886758;
    public static int res_7f120057 = 2131886167;
    public static int res_7f12017e = 2131886462;
    public static int res_7f1202aa = 2131886762;
    public static int res_7f12005f = 2131886175;
    public static int res_7f12017f = 2131886463;
    public static int res_7f1202b5 = 2131886773;
    public static int res_7f120060 = 2131886176;
    public static int res_7f120180 = 2131886464;
    public static int res_7f1202bb = 2131886779;
    public static int res_7f120084 = 2131886212;
    public static int res_7f120181 = 2131886465;
    public static int res_7f1202bc = 2131886780;
    /**
     * Message of the discard confirmation dialog, passed to AlertDialog.Builder.setMessage as a
     * resource id.
     */
    public static int discardPrompt = 2131886215;
    public static int res_7f120182 = 2131886466;
    public static int res_7f1202c2 = 2131886786;
    public static int res_7f120099 = 2131886233;
    public static int res_7f120187 = 2131886471;
    public static int res_7f1202c4 = 2131886788;
    public static int res_7f12009c = 2131886236;
    public static int res_7f12018d = 2131886477;
    public static int res_7f1202c5 = 2131886789;
    public static int res_7f12009d = 2131886237;
    public static int res_7f12018e = 2131886478;
    public static int res_7f1202c8 = 2131886792;
    public static int res_7f12009f = 2131886239;
    public static int res_7f1201bf = 2131886527;
    public static int res_7f1202cc = 2131886796;
    /**
     * R is not imported, so it names a class R in package app.resids; these fields take their
     * values from its string entries instead of from literals.
     */
    public static int adUnitId = R.string.ad_unit_id;
    public static int albumName = R.string.album_name;
    /**
     * alertTitle and alert_title hold the same id under two names; assigning one leaves the other
     * unchanged.
     */
    public static int alertTitle = R.string.alert_title;
    public static int alert_title = R.string.alert_title;
    public static int appName = R.string.app_name;
    /**
     * The same pairing applies here: breakingNewsLabel and breaking_news both point at one string.
     */
    public static int breakingNewsLabel = R.string.breaking_news;
    public static int breaking_news = R.string.breaking_news;
    public static int cancel = R.string.cancel;
    public static int categoryExists = R.string.category_exists;
    public static int confirm = R.string.confirm;
    public static int delete = R.string.delete;
    public static int deleteConfirm = R.string.delete_confirm;
    public static int duplicate_name_message = R.string.duplicate_name_message;
    public static int emailSubjectPrefix = R.string.email_subject_prefix;
    public static int emailSubjectSuffix = R.string.email_subject_suffix;
    public static int emptyCategory = R.string.empty_category;
    public static int emptyHeading = R.string.empty_heading;
    public static int empty_name_message = R.string.empty_name_message;
    public static int exitConfirmMessage = R.string.exit_confirm_message;
    public static int exitMessage = R.string.exit_message;
    public static int favoritesTitle = R.string.favorites_title;
    public static int fileProviderAuthority = R.string.file_provider_authority;
    public static int go_premium = R.string.go_premium;
    public static int headingExists = R.string.heading_exists;
    public static int invalid_name_message = R.string.invalid_name_message;
    public static int moduleTitle = R.string.module_title;
    public static int noFavorites = R.string.no_favorites;
    /**
     * noInternetMessage and no_internet are likewise two fields for one resource.
     */
    public static int noInternetMessage = R.string.no_internet;
    public static int no_internet = R.string.no_internet;
    public static int permissionMessage = R.string.permission_message;
    public static int permissionRationaleMessage = R.string.permission_rationale_message;
    /**
     * Camel-case and underscore names are both in use, and each reader refers to a field by its
     * exact name, so renaming a field means changing every reader.
     */
    public static int please_wait = R.string.please_wait;
    public static int pr_writing = R.string.pr_writing;
    public static int premium_dialog_message = R.string.premium_dialog_message;
    public static int premium_dialog_title = R.string.premium_dialog_title;
    public static int watch_ad = R.string.watch_ad;
}
