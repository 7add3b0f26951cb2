/*
 * Stores an id, name and store URL. There are no getters, so none of these can be read back from
 * this class.
 */
package model;

/**
 * A cross-promoted app already used (cross_app_used row).
 */
public class CrossAppUsed {

    private int appId;
    private String appName;
    private String appStoreUrl;

    public CrossAppUsed(int appId, String appName, String appStoreUrl) {
        this.appId = appId;
        this.appName = appName;
        this.appStoreUrl = appStoreUrl;
    }
}
