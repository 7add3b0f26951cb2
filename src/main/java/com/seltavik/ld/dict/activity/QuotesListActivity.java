/*
 * Lists quotes for a category, or the quotes whose ids LocalDataStore holds when opened from the
 * favourites page, and filters them as the user types. LoadQuotesTask fills allItems off the main
 * thread behind a progress dialog and then shows the full list. The search watcher filters
 * allItems in memory and shows the matches with highlighting. Clearing the text runs the load task
 * again. categoryId is read from LocalDataStore and passed to every adapter.
 */
package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import adapter.QuotesAdapter;
import app.database.LocalDataStore;
import app.database.WordRepository;
import databinding.QuotesListBinding;
import model.TermItem;
import app.resids.LayoutIds;
import app.resids.StringIds;
import resids.ViewIds;

import java.util.ArrayList;

public class QuotesListActivity extends ActionBarImplementation {

    private QuotesListBinding binding;
    private ArrayList allItems, filteredItems;
    private String searchText;
    private int searchLength;
    private boolean initialLoad = true,
            fromFavorites = false;
    private String categoryName, subCategoryName;
    private int categoryId;

    /**
     * Click handler given to every adapter, so tapping a quote does nothing.
     */
    private static void ignoreItemClick(View view, int position) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_quotes_list);
        setupToolbar(QuotesListActivity.this, ViewIds.toolbar);
        subCategoryName = getIntent().getStringExtra("subcatname");
        categoryName = getIntent().getStringExtra("catname");
        // This flag picks both the action bar title and the data source used by LoadQuotesTask.
        fromFavorites = getIntent().getBooleanExtra("fromFavPage", false);

        if (fromFavorites){
            setupActionBar("EduBank", null, null, true);
        }
        else {
            setupActionBar(categoryName, null, null, true);
        }

        // Loading starts before categoryId is read. onPostExecute runs on the main thread only
        // after onCreate returns, so showQuotes already sees the id.
        new LoadQuotesTask().execute();

        categoryId = LocalDataStore.getInstance().getQuotesCategoryId();
        System.out.println("cat id " + categoryId);


        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Text restored before the first load finishes has nothing to filter yet.
                if (allItems == null) return;
                // The text is trimmed, so leading and trailing spaces do not affect matching.
                searchText = binding.searchInput.getText().toString().trim();
                searchLength = searchText.trim().length();
                // A quote or author matches, in lower case, when it starts with the text or
                // contains it right after a space, and is not shorter than the text. For the text
                // lo, Love is and All love match, but Hello does not.
                if (searchLength > 0) {
                    filteredItems = null;
                    filteredItems = new ArrayList<TermItem>();
                    for (int j = 0; j < allItems.size(); j++) {
                        if (searchLength > 0) {
                            // An item whose quote matches is added once, without checking its author.
                            if ((searchLength <= ((TermItem) allItems.get(j)).getQuote().length()) && (((((TermItem) allItems.get(j)).getQuote().toLowerCase().startsWith(searchText.toLowerCase())) || (((TermItem) allItems.get(j)).getQuote().toLowerCase().contains(" " + searchText.toLowerCase())))))
                                filteredItems.add(allItems.get(j));
                            else if ((searchLength <= ((TermItem) allItems.get(j)).getAuthor().length()) && (((((TermItem) allItems.get(j)).getAuthor().toLowerCase().startsWith(searchText.toLowerCase())) || (((TermItem) allItems.get(j)).getAuthor().toLowerCase().contains(" " + searchText.toLowerCase())))))
                                filteredItems.add(allItems.get(j));
                        }
                    }


                    showQuotes(filteredItems, true, searchText);

                    // The empty view appears only when a non-blank search finds nothing.
                    if (filteredItems.size() == 0) {
                        binding.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        binding.emptyView.setVisibility(View.GONE);
                    }
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                    // Blank text reloads from the repository instead of reusing allItems, which
                    // shows the progress dialog again.
                    new LoadQuotesTask().execute();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    class LoadQuotesTask extends AsyncTask<Void, Void, String> {
        /**
         * The dialog cannot be cancelled, so the screen waits until loading ends.
         */
        private ProgressDialog progressDialog;

        LoadQuotesTask() {
            progressDialog = new ProgressDialog(QuotesListActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
            progressDialog.setMessage(QuotesListActivity.this.getResources().getString(StringIds.loading_message));
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(Void... params) {
            // Favourites load by stored ids. Otherwise quotes load by category and subcategory
            // when the repository has categories, or by subcategory alone. The task returns null,
            // and its data lives only in allItems.
            if (fromFavorites){
                ArrayList<Integer> favoriteIds = LocalDataStore.getInstance().getWordIdsForQuotes();
                allItems = WordRepository.getInstance().getQuotesByIds(favoriteIds);
            }else {
                if (WordRepository.getInstance().hasCategories()){
                    allItems = WordRepository.getInstance().getQuotesByCategory(categoryName,subCategoryName);
                }else {
                    allItems = WordRepository.getInstance().getQuotesBySubCategory(subCategoryName);
                }

            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Closes the dialog and shows the full list without highlighting.
            progressDialog.cancel();
            showQuotes(allItems, false, "");
        }
    }



    /**
     * Every call builds a new adapter that carries the highlight flag, the search text and
     * categoryId.
     */
    private void showQuotes(ArrayList<TermItem> termItems, boolean doHighlight, String searchText) {
        QuotesAdapter adapter = new QuotesAdapter(QuotesListActivity.this, termItems, doHighlight,searchText,  categoryId, (view, position) -> ignoreItemClick(view, position));
        binding.quotesList.setAdapter(adapter);

    }

}
