/*
 * Forwards at once to SelectNewsNameActivity with "pagename" set to "toc", then finishes and
 * leaves no screen of its own.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.os.Bundle;

public class CallFeatureActivity extends ActionBarImplementation {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, SelectNewsNameActivity.class);
        intent.putExtra("pagename", "toc");
        startActivity(intent);
        finish();
    }
}
