/*
 * Reads a list of word ids and a position from the intent, under either of two sets of extra
 * names. It loads only the term at that position through WordRepository and shows its term and
 * meaning. The checkbox shows whether the word is in category FAVORITES_CATEGORY_ID in
 * LocalDataStore, and toggling it adds or removes that pair; additions are also sent to
 * RemoteFavoritesStore while signed in.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.services.RemoteFavoritesStore;

import java.util.ArrayList;
import java.util.Collections;

import app.database.LocalDataStore;
import app.database.WordRepository;
import auth.FirebaseAuthHelper;
import model.TermItem;

/**
 * One term with its meaning, picked by position from the word ids it is sent, and a toggle that
 * adds the term to or removes it from the favourites.
 */
public class TermsDetailActivity extends AppCompatActivity {

    /**
     * The category favourites marked here go under: apart from Quotes, Timeline and the user's
     * headings, which all have ids from 1 up.
     */
    private static final int FAVORITES_CATEGORY_ID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_detail);
        ArrayList<Integer> wordIds = (ArrayList<Integer>) getIntent().getSerializableExtra("wordIds");
        int position = getIntent().getIntExtra("termpos", 0);
        String title = getIntent().getStringExtra("catname");
        if (wordIds == null) {
            // The people grid sends its ids, position and title under names of its own.
            wordIds = getIntent().getIntegerArrayListExtra("usp_detail_term_ids");
            position = getIntent().getIntExtra("usp_detail_term_pos", 0);
            title = getIntent().getStringExtra("usp_detail_title");
        }
        // position must be a valid index into wordIds. subList(position, position + 1) then
        // selects that single id; for example, ids [7, 9, 12] with position 1 fetch only [9].
        int wordId = wordIds.get(position);
        TermItem term = (TermItem) WordRepository.getInstance()
                .getTermsByIds(new ArrayList<>(wordIds.subList(position, position + 1))).get(0);
        ((TextView) findViewById(R.id.titleText)).setText(title);
        ((TextView) findViewById(R.id.termText)).setText(term.getTerm());
        ((TextView) findViewById(R.id.meaningText)).setText(term.getMeaning());

        LocalDataStore store = LocalDataStore.getInstance();
        CheckBox favouriteToggle = findViewById(R.id.favouriteToggle);
        // The checkbox state is set before the listener is attached, so setting it does not
        // trigger an insert or a delete.
        favouriteToggle.setChecked(store.isWordInCategory(FAVORITES_CATEGORY_ID, wordId));
        favouriteToggle.setOnCheckedChangeListener((view, checked) -> {
            if (checked) {
                store.insertCatWord(FAVORITES_CATEGORY_ID, wordId);
                // Stored as synced while signed in, so it is sent to the remote copy now.
                if (FirebaseAuthHelper.isSignedIn(this)) {
                    RemoteFavoritesStore.addFavorites(Collections.singletonList(wordId));
                }
            } else {
                // Removal changes only the local store; nothing is sent to RemoteFavoritesStore.
                store.deleteCatWordPair(FAVORITES_CATEGORY_ID, wordId);
            }
        });
    }
}
