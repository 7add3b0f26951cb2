/*
 * Holds one cross-promotion entry: ids, names, image and store URLs, which promotion kinds it is
 * enabled for, and an interval per kind. The full constructor sets every column. The short
 * constructor is for entries that carry only a store link and a logo. Fields are set once and then
 * only read through the getters.
 */
package model;

/**
 * A cross-promoted app (cross_app row).
 */
public class CrossApp {

    private int appId;
    private String appName;
    private String appLogoUrl;
    private String factfileUrl;
    private String featuredUrl;
    private String flyerUrl;
    private String appStoreUrl;
    private boolean isFactfile;
    private boolean isFeatured;
    private boolean isFlyer;
    private boolean isMoreGames;
    /**
     * Each interval pairs with the flag and URL of the same kind; nothing here interprets the
     * number.
     */
    private int factfileInterval;
    private int featuredInterval;
    private int flyerInterval;
    private String playStoreLogoUrl;
    private boolean isAppStatus;

    /**
     * Arguments follow field order. The three booleans and three ints sit side by side, so
     * swapping two of them compiles without error.
     */
    public CrossApp(int appId, String appName, String appLogoUrl, String factfileUrl, String featuredUrl,
                    String flyerUrl, String appStoreUrl, boolean isFactfile, boolean isFeatured, boolean isFlyer,
                    boolean isMoreGames, int factfileInterval, int featuredInterval, int flyerInterval,
                    String playStoreLogoUrl, boolean isAppStatus) {
        this.appId = appId;
        this.appName = appName;
        this.appLogoUrl = appLogoUrl;
        this.factfileUrl = factfileUrl;
        this.featuredUrl = featuredUrl;
        this.flyerUrl = flyerUrl;
        this.appStoreUrl = appStoreUrl;
        this.isFactfile = isFactfile;
        this.isFeatured = isFeatured;
        this.isFlyer = isFlyer;
        this.isMoreGames = isMoreGames;
        this.factfileInterval = factfileInterval;
        this.featuredInterval = featuredInterval;
        this.flyerInterval = flyerInterval;
        this.playStoreLogoUrl = playStoreLogoUrl;
        this.isAppStatus = isAppStatus;
    }

    /**
     * In the short form, appLogoUrl, factfileUrl, featuredUrl and flyerUrl become null,
     * isFactfile, isFeatured and isFlyer become false, and all three intervals become 0. Callers
     * must check for null before loading any of those images.
     */
    public CrossApp(int appId, String appName, String appStoreUrl, boolean isMoreGames, String playStoreLogoUrl,
                    boolean isAppStatus) {
        this(appId, appName, null, null, null, null, appStoreUrl, false, false, false, isMoreGames, 0, 0, 0,
                playStoreLogoUrl, isAppStatus);
    }

    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppLogoUrl() {
        return appLogoUrl;
    }

    public String getFactfileUrl() {
        return factfileUrl;
    }

    public String getFeaturedUrl() {
        return featuredUrl;
    }

    public String getFlyerUrl() {
        return flyerUrl;
    }

    public String getAppStoreUrl() {
        return appStoreUrl;
    }

    public boolean isFactfile() {
        return isFactfile;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public boolean isFlyer() {
        return isFlyer;
    }

    public boolean isMoreGames() {
        return isMoreGames;
    }

    public int getFactfileInterval() {
        return factfileInterval;
    }

    public int getFeaturedInterval() {
        return featuredInterval;
    }

    public int getFlyerInterval() {
        return flyerInterval;
    }

    public String getPlayStoreLogoUrl() {
        return playStoreLogoUrl;
    }

    public boolean isAppStatus() {
        return isAppStatus;
    }
}
