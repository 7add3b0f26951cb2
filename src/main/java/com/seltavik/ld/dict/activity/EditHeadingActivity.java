/*
 * Lets the user rename an entry and saves the new name to LocalDataStore. When the "title" extra
 * is non-empty it renames that name in one of two name lists, chosen by the "PR" extra; otherwise
 * it renames the category whose id came in "catId". onCreate reads the extras and wires the
 * buttons. onSave trims the input and shows an alert for an empty or case-insensitive duplicate
 * name; otherwise it calls the matching store update and closes.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.database.AppUtils;
import app.database.LocalDataStore;

import app.resids.ColorIds;
import app.resids.LayoutResourceIds;
import app.resids.StringIds;
import app.resids.StringResourceIds;

import model.CategoryGroup;

import java.util.ArrayList;

public class EditHeadingActivity extends ActionBarImplementation {

  /**
   * Starts at -1, but onCreate replaces it with the "catId" extra, which falls back to 0. It is
   * read only in the category-rename branch of onSave.
   */
  int categoryId = -1;
  /**
   * The old name passed to the update calls. A null or empty value sends onSave down the
   * category-rename branch instead.
   */
  private String title = "";
  /**
   * Chooses getPrNames/updatePrName when true, and getInstaNewsNames/updateInstaNewsName when
   * false.
   */
  private boolean personalMode = false;

  private EditText headingInput;

  private Button saveButton;
  private Button cancelButton;

  private void onCancel(View view) {
    finish();
  }

  private void onSave(View view) {
    String heading = headingInput.getText().toString().trim();

    // A missing "title" extra arrives as null, so the null check and the empty check both route to
    // the category branch.
    if (title != null && !title.equalsIgnoreCase("")) {
      if (heading.length() > 0) {
        boolean alreadyExists = false;
        ArrayList<String> sections = null;
        if (personalMode) {
          sections = LocalDataStore.getInstance().getPrNames();
        } else {
          sections = LocalDataStore.getInstance().getInstaNewsNames();
        }
        // The scan covers every name in the list without excluding title. So if the list holds the
        // current name, typing it again, in any letter case, counts as a duplicate.
        for (int i = 0; i < sections.size(); i++) {
          if (heading.equalsIgnoreCase(sections.get(i))) {
            alreadyExists = true;
            break;
          }
        }

        // The alert has a centred custom TextView title and an OK button with no listener. The
        // return keeps the activity open so the user can edit the name.
        if (alreadyExists) {
          AlertDialog.Builder builder = new AlertDialog.Builder(EditHeadingActivity.this);
          TextView title = new TextView(EditHeadingActivity.this);
          title.setText(StringResourceIds.alertTitle);
          title.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
          title.setPadding(10, 10, 10, 10);
          title.setGravity(Gravity.CENTER);
          title.setTextColor(Color.WHITE);
          title.setTextSize(20);
          builder.setCustomTitle(title);
          builder.setMessage(StringResourceIds.headingExists);
          builder.setPositiveButton(
            "OK",
            null
          );
          Dialog dialog = builder.show();
          // The message TextView exists only after the dialog is shown, which is why it is looked
          // up after builder.show().
          TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
          messageText.setGravity(Gravity.CENTER);
          dialog.show();
          return;
        }

        if (personalMode) {
          LocalDataStore.getInstance().updatePrName(title, heading);
        } else {
          LocalDataStore.getInstance().updateInstaNewsName(title, heading);
        }
        finish();
      } else {
        // Trimmed input was empty, as with "   " becoming "", so the field is cleared before the
        // empty-name alert.
        headingInput.setText("");
        AlertDialog.Builder builder = new AlertDialog.Builder(EditHeadingActivity.this);
        TextView title = new TextView(EditHeadingActivity.this);
        title.setText(StringResourceIds.alertTitle);
        title.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        builder.setCustomTitle(title);
        builder.setMessage(StringResourceIds.emptyHeading);
        builder.setPositiveButton(
          "OK",
          null
        );
        Dialog dialog = builder.show();
        TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
        dialog.show();
      }
    } else {
      if (heading.length() > 0) {
        boolean alreadyExists = false;
        ArrayList<CategoryGroup> categories = LocalDataStore.getInstance().getCategoriesWithWords();
        for (CategoryGroup section : categories) {
          if (heading.equalsIgnoreCase(section.getCategoryName())) {
            alreadyExists = true;
            break;
          }
        }

        if (alreadyExists) {
          AlertDialog.Builder builder = new AlertDialog.Builder(EditHeadingActivity.this);
          TextView title = new TextView(EditHeadingActivity.this);
          title.setText(StringResourceIds.alertTitle);
          title.setBackgroundColor(getResources().getColor(ColorIds.dialogTitleBackground));
          title.setPadding(10, 10, 10, 10);
          title.setGravity(Gravity.CENTER);
          title.setTextColor(Color.WHITE);
          title.setTextSize(20);
          builder.setCustomTitle(title);
          builder.setMessage(StringResourceIds.categoryExists);
          builder.setPositiveButton(
            "OK",
            null
          );
          Dialog dialog = builder.show();
          TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
          messageText.setGravity(Gravity.CENTER);
          dialog.show();
          return;
        }

        // Category names are compared against getCategoriesWithWords, but the update targets the
        // category by id rather than by old name.
        LocalDataStore.getInstance().updateCategoryName(categoryId, heading);
        finish();
      } else {
        headingInput.setText("");
        AlertDialog.Builder builder = new AlertDialog.Builder(EditHeadingActivity.this);
        TextView title = new TextView(EditHeadingActivity.this);
        title.setText(StringResourceIds.alertTitle);
        // This alert uses a plain black title background instead of the color resource used by the
        // other three alerts.
        title.setBackgroundColor(Color.BLACK);
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        builder.setCustomTitle(title);
        builder.setMessage(StringResourceIds.emptyCategory);
        builder.setPositiveButton(
          "OK",
          null
        );
        Dialog dialog = builder.show();
        TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
        dialog.show();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView, which is why this comes first.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    AppUtils.initialize();
    // A launch state of 0 hands control back to the splash screen. The return stops onCreate
    // before any view lookups run on a finishing activity.
    if (SplashActivity.launchState == 0) {
      AppUtils.restartFromSplash(this);
      finish();
      return;
    }
    setContentView(LayoutResourceIds.activityEditHeading);

    headingInput = (EditText) findViewById(StringIds.headingInput);
    headingInput.requestFocus();
    saveButton = (Button) findViewById(StringIds.saveButton);
    cancelButton = (Button) findViewById(StringIds.cancelButton);

    categoryId = getIntent().getIntExtra("catId", 0);
    personalMode = getIntent().getBooleanExtra("PR", false);

    // getStringExtra returns null rather than throwing when the key is absent, and onSave's null
    // check covers that case.
    try {
      title = getIntent().getStringExtra("title");
    } catch (Exception e) {
      title = "";
    }

    cancelButton.setOnClickListener(view -> onCancel(view));
    saveButton.setOnClickListener(view -> onSave(view));
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }
}
