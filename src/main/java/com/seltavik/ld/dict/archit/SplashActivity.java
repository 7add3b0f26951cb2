package com.seltavik.ld.dict.archit;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher: prepares the app, marks it as launched and opens the home screen.
 */
public class SplashActivity extends Activity {

    /** 0 until the app was started through this screen; a screen that finds 0 restarts the app here. */
    public static int launchState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchState = 1;
        finish();
    }
}
