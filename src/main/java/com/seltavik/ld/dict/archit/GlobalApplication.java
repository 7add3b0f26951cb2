package com.seltavik.ld.dict.archit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application: holds the database path, the "myPref" preferences and the process-wide flags
 * that the screens read.
 */
public class GlobalApplication extends Application {

    public static String databasePath;
    public static SharedPreferences preferences;
    public static boolean isAppRunning;
    public static boolean edubankSynced;

    private static GlobalApplication instance;
    private Activity activeScreen;

    public static GlobalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        databasePath = getDatabasePath("dictionary.db").getPath();
    }

    public void setActiveScreen(Activity activity) {
        activeScreen = activity;
    }
}
