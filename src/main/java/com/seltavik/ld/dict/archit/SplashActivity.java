/*
 * Sets launchState to 1 and isAppRunning to true, opens HomeActivity and finishes, so Back from
 * the home screen does not return here.
 */
package com.seltavik.ld.dict.archit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.seltavik.ld.dict.activity.HomeActivity;

/**
 * The launcher: marks the app as launched and opens the home screen. The database is prepared by
 * GlobalApplication when the process starts (GlobalApplication.setUpDatabase), before this screen.
 */
public class SplashActivity extends Activity {

    /** 0 until the app was started through this screen; a screen that finds 0 restarts the app here. */
    public static int launchState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must happen before HomeActivity starts, because HomeActivity restarts from this
        // screen whenever it still reads 0.
        launchState = 1;
        GlobalApplication.isAppRunning = true;
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
