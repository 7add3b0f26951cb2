/*
 * A single static slot for an Activity; it is null until some code stores one.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;

/**
 * Holds the activity in front, which the pictorial maker sets before it reaches the file
 * provider and the content resolver through it.
 */
public class FillTheBlankMultipleAttemptsQuizActivity {

    public static Activity currentActivity;
}
