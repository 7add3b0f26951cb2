/*
 * Shows the word from the wordName extra. On submit, the typed text goes to
 * LocalDataStore.insertContribution together with that word, the current time in milliseconds as a
 * string and "words". A toast then confirms the save and the screen closes.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavik.ld.dict.R;

import app.database.LocalDataStore;

/**
 * Lets the user send details for the word in "wordName"; the text is queued in the local
 * contribution table.
 */
public class ContributeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_contribute);
        String wordName = getIntent().getStringExtra("wordName");
        ((TextView) findViewById(R.id.wordText)).setText(wordName);
        EditText contributionInput = findViewById(R.id.contributionInput);
        findViewById(R.id.submitButton).setOnClickListener(view -> {
            // The text is inserted exactly as typed, including empty text, because nothing checks
            // it first.
            LocalDataStore.getInstance().insertContribution(contributionInput.getText().toString(), 0, wordName,
                    String.valueOf(System.currentTimeMillis()), "words", null);
            Toast.makeText(this, R.string.terms_contribution_saved, Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
