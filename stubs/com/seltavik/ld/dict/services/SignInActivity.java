package com.seltavik.ld.dict.services;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.seltavik.ld.dict.R;

/**
 * Stands in for the sign-in service (Firebase sign-in), which cannot be had here: a screen that asks
 * for nothing. Its button returns RESULT_OK; backing out returns RESULT_CANCELED.
 */
public class SignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button confirm = new Button(this);
        confirm.setText(R.string.shell_sign_in);
        confirm.setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
        setContentView(confirm);
    }
}
