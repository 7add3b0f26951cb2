/*
 * Lists saved names for one of two local collections, PR writing or breaking news, chosen from the
 * "pagename" extra. isPr, set once in onCreate, steers every read, insert and delete, and which
 * add screen a tap opens. Saving checks the name, stores it through LocalDataStore, reloads the
 * list and opens the add page for it. A long press opens a context menu whose edit and delete act
 * on selectedName. The list reloads on create, on every resume, and after a save or delete.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import adapters.NewsNameAdapter;

import analytics.AnalyticsTracker;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.database.AppUtils;
import app.database.LocalDataStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.resids.ColorIds;
import app.resids.LayoutResourceIds;
import app.resids.MenuResourceIds;
import app.resids.StringIds;
import app.resids.StringResourceIds;

public class SelectNewsNameActivity extends ActionBarImplementation{

    // UI
    private Button saveButton;
    private EditText nameInput;
    private ListView newsList;
    private TextView emptyView;

    // Data
    private ArrayList newsNames;
    /**
     * Name under the last long-pressed row, captured in onCreateContextMenu and used by the edit
     * and delete actions.
     */
    private String selectedName = "";

    // Flags
    private boolean isPr = false;
    /**
     * Reset at the start of every save attempt.
     */
    private boolean nameExists = false;

    private TextView titleView;

    /** Returns current date & time in format: yyyy-MM-dd | HH:mm:ss */
    private String getCurrentDateTime() {
        // Uses the device's default time zone and locale, with a new formatter on each call.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd | HH:mm:ss");
        return sdf.format(cal.getTime());
    }

    private void onNewsItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The tapped name goes as the "title" extra to the add screen for the current mode.
        // position indexes newsNames, the same list the adapter shows.
        if (!isPr) { // Breaking News flow
            Intent intent = new Intent(getApplicationContext(), BreakingNewsAddActivity.class);
            intent.putExtra("title", (String) newsNames.get(position));
            startActivity(intent);

        } else { // PR flow
            Intent intent = new Intent(getApplicationContext(), PRNewsActivity.class);
            intent.putExtra("title", (String) newsNames.get(position));
            startActivity(intent);
        }
    }

    /**
     * Static helper behind the OK button of the duplicate-name dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onSaveClicked(View v) {

        nameExists = false;
        String entered = nameInput.getText().toString().trim();

        // Empty name check
        if (entered.length() == 0) {
            // An empty name shows a dialog but does not return; the later length check keeps it
            // from being saved.
            showMessageDialog(StringResourceIds.alert_title, StringResourceIds.empty_name_message);
        }
        // Reject the placeholder name
        if (entered.replaceAll("\\s", "").equalsIgnoreCase("categoryname")) {
            // Whitespace is removed before comparing, so "Category Name" is rejected too.
            showMessageDialog(StringResourceIds.alert_title, StringResourceIds.invalid_name_message);
            return;
        }

        // Duplicate check
        for (int i = 0; i < newsNames.size(); i++) {
            // Case-insensitive match against the names currently loaded.
            if (entered.equalsIgnoreCase((String) newsNames.get(i))) {
                nameExists = true;
                break;
            }
        }

        if (entered.length() > 0) {

            if (!nameExists) {

                // A name longer than 40 characters is not saved, no dialog appears, and the input
                // keeps the text.
                if (entered.length() <= 40) {

                    // Save based on flow
                    if (!isPr) {
                        // Breaking news stores a timestamp with the name; PR stores the name
                        // alone.
                        LocalDataStore.getInstance().insertInstaNews(entered, getCurrentDateTime());
                    } else {
                        LocalDataStore.getInstance().insertPr(entered);
                    }

                    // Reloads so the new name appears in the list.
                    newsNames = new ArrayList<>();
                    loadNames();

                    nameInput.setText("");

                    // Move to Add page
                    if (!isPr) {
                        // Opens the add page for the name just saved, the same screen a tap on
                        // that row would open.
                        Intent intent = new Intent(getApplicationContext(), BreakingNewsAddActivity.class);
                        intent.putExtra("title", entered);
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(getApplicationContext(), PRNewsActivity.class);
                        intent.putExtra("title", entered);
                        startActivity(intent);
                    }
                }

            } else {

                // Duplicate found dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // For a duplicate, the input is cleared and refocused, and the dialog can be
                // cancelled.
                builder.setCancelable(true);

                TextView customTitle = new TextView(this);
                customTitle.setText(StringResourceIds.alert_title);
                customTitle.setBackgroundColor(getResources().getColor(ColorIds.dialog_title_background));
                customTitle.setPadding(10, 10, 10, 10);
                customTitle.setGravity(Gravity.CENTER);
                customTitle.setTextColor(Color.WHITE);
                customTitle.setTextSize(20.0f);

                builder.setCustomTitle(customTitle);
                builder.setMessage(StringResourceIds.duplicate_name_message);
                nameInput.setText("");
                nameInput.requestFocus();
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("OK", (dialog, which) -> {
                    dismissDialog(dialog, which);
                });

                AlertDialog dialog = builder.show();
                // The message view can be found only after show, so it is centered afterwards.
                TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
                messageText.setGravity(Gravity.CENTER);
                dialog.show();
            }
        }
    }

    /**
     * Replaces newsNames with a fresh read for the current mode and builds a new adapter.
     * INVISIBLE keeps the empty view's space in the layout.
     */
    private void loadNames() {

        if (!isPr) {
            newsNames = LocalDataStore.getInstance().getInstaNewsNames();
        } else {
            newsNames = LocalDataStore.getInstance().getPrNames();
        }

        if (newsNames.size() > 0) emptyView.setVisibility(View.INVISIBLE);
        else emptyView.setVisibility(View.VISIBLE);

        newsList.setAdapter(new NewsNameAdapter(this, newsNames));
    }

    void showMessageDialog(int titleResId, int messageResId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        TextView customTitle = new TextView(this);
        customTitle.setText(titleResId);
        customTitle.setBackgroundColor(getResources().getColor(ColorIds.dialog_title_background));
        customTitle.setPadding(10, 10, 10, 10);
        customTitle.setGravity(Gravity.CENTER);
        customTitle.setTextColor(Color.WHITE);
        customTitle.setTextSize(20.0f);

        builder.setCustomTitle(customTitle);
        builder.setMessage(messageResId);
        // The dialog is not cancelable, so the key listener below is what lets back cancel it.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.show();
        TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.cancel();
                    return true;
                } else
                    return false; // pass on to be processed as normal
            }
        });
        dialog.show();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // Edit opens EditHeadingActivity for selectedName and adds "PR" only in PR mode. Delete
        // removes a PR by name, but a breaking news entry by an id looked up from its name, then
        // reloads. Every path returns the superclass result.
        int id = item.getItemId();

        if (id == StringIds.edit) { // Edit Name

            Intent intent = new Intent(getApplicationContext(), EditHeadingActivity.class);
            intent.putExtra("title", selectedName);

            if (isPr) intent.putExtra("PR", true);
            startActivity(intent);

        } else if (id == StringIds.delete) { // Delete item

            if (isPr) {
                LocalDataStore.getInstance().deletePr(selectedName);
            } else {

                // Need InstaNews ID
                int newsId = LocalDataStore.getInstance().getInstaNewsId(selectedName);
                LocalDataStore.getInstance().deleteInstaNews(newsId);
            }

            loadNames();

        } else {
            return super.onContextItemSelected(item);
        }

        return super.onContextItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launchState of 0 restarts from the splash screen before any layout is set.
        AppUtils.initialize();
        if (SplashActivity.launchState == 0){
            AppUtils.restartFromSplash(SelectNewsNameActivity.this);
            finish();
            return;
        }

        setContentView(LayoutResourceIds.activity_select_news_name);

        saveButton = (Button) findViewById(StringIds.save_button);
        nameInput = (EditText) findViewById(StringIds.name_input);
        newsList = (ListView) findViewById(StringIds.news_list);
        registerForContextMenu(newsList);
        emptyView = (TextView) findViewById(StringIds.empty_view);
        titleView = (TextView) findViewById(StringIds.title_view);

        // The "pagename" extra must be present, because a null value throws here. A
        // case-insensitive match with the PR writing string selects PR mode; anything else selects
        // breaking news.
        if (getIntent().getStringExtra("pagename")
                .equalsIgnoreCase(getString(StringResourceIds.pr_writing))) {
            titleView.setText(getString(StringResourceIds.pr_writing));
            isPr = true;
        } else {
            titleView.setText(getString(StringResourceIds.breaking_news));
            isPr = false;
        }


        // The list loads here and again in onResume, so it is read twice on first start.
        loadNames();

        newsList.setOnItemClickListener((parent, view, position, id) -> onNewsItemClick(parent, view, position, id));

        saveButton.setOnClickListener(v -> {onSaveClicked(v);});
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {

        super.onCreateContextMenu(menu, v, menuInfo);

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // info.position indexes newsNames as loaded when the menu opens.
        menu.setHeaderTitle((CharSequence) newsNames.get((info.position)));
        selectedName = (String) newsNames.get(info.position);

        MenuInflater inflater = new MenuInflater(getApplicationContext());
        inflater.inflate(MenuResourceIds.news_name_context_menu, menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadNames();
    }

    @Override
    protected void onStart() {

        // isPr is set in onCreate before onStart, so the tracked screen name matches the mode;
        // tracking failures are only printed.
        try {
            if (!isPr)
                AnalyticsTracker.getInstance(this).trackScreen("Breaking News Page");
            else
                AnalyticsTracker.getInstance(this).trackScreen("PR Writing Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
