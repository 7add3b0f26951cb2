/*
 * Backs a screen that edits one stored PR entry shown in a PrFormView. init finds the entry id
 * from the intent's "title" extra through LocalDataStore, loads that entry's PrData and copies its
 * fields into the form, so it must run before any other method. Edit callbacks clear isSaved,
 * checkUnchanged resets it by comparing the form with the loaded data, and a label counts down the
 * characters left out of 200 in the detail. save writes trimmed fields back under the same id and
 * closes the activity, while confirmDiscard asks before closing without saving.
 */
package app.pictorial;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import app.database.LocalDataStore;
import model.PrData;
import pr.PrFormView;
import app.resids.StringResourceIds;

import java.lang.reflect.Field;
import java.text.DateFormatSymbols;
import java.util.Calendar;

public class PrEditViewModel extends AndroidViewModel {

    private PrFormView presenter;
    private PrData detail = null;
    private Context context;
    /**
     * Id returned by LocalDataStore for the intent's title; the update in save targets it.
     */
    private int entryId = 0;
    private TextView charCountView;
    /**
     * Starts true; edit callbacks set it false, and checkUnchanged or a successful save decide it
     * again.
     */
    public boolean isSaved = true;

    public PrEditViewModel(Application application) {
        super(application);
    }

    private void showDatePicker() {
        Calendar myCalendar = Calendar.getInstance();
        Dialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month is zero-based, which matches the short-month array index, so day 7 with
                // month 0 becomes "7", a space, the first short month name of the default locale,
                // a space and the year.
                String dateString = dayOfMonth + " " + new DateFormatSymbols().getShortMonths()[month] + " " + year;
                presenter.setDate(dateString);
            }
        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        // logs the field names of the dialog's date picker
        try {
            // Any reflection failure is caught and ignored, so the dialog is still shown below.
            Field[] datePickerDialogFields = dialog.getClass().getDeclaredFields();
            for (Field datePickerDialogField : datePickerDialogFields) {
                if (datePickerDialogField.getName().equals("mDatePicker")) {
                    datePickerDialogField.setAccessible(true);
                    for (Field f : datePickerDialogField.getType().getDeclaredFields()) {
                        Log.i("test", f.getName());
                    }
                }
            }
        }
        catch (Exception ex)
        { }
        dialog.show();
    }

    /**
     * detail must be non-null because its getters are called directly.
     */
    private void populateFields() {
        presenter.setDetail(detail.getDetail());
        presenter.setTitle(detail.getTitle());
        presenter.setLink(detail.getLink());
        presenter.setSource(detail.getSource());
        // A missing or empty stored date is replaced with today's date in the same day, short
        // month, year form the picker uses.
        if (detail.getDate() != null && !detail.getDate().equalsIgnoreCase("")) {
            presenter.setDate(detail.getDate());
        } else {
            Calendar myCalendar = Calendar.getInstance();
            String dateString = myCalendar.get(Calendar.DAY_OF_MONTH) + " " + new DateFormatSymbols().getShortMonths()[myCalendar.get(Calendar.MONTH)] + " " + myCalendar.get(Calendar.YEAR);
            presenter.setDate(dateString);
        }

        if (presenter.getDetail() != null && !presenter.getDetail().equalsIgnoreCase("")) {
            // Shows the characters left out of 200; for example, a 150-character detail shows 50
            // and a 230-character one shows -30.
            charCountView.setText("" + (200 - presenter.getDetail().length()));
        } else {
            charCountView.setText("200");
            presenter.setDetail("");
        }
        // Null title, link and source become "" so that checkUnchanged and save can call methods
        // on them.
        if (presenter.getTitle() == null)
            presenter.setTitle("");
        if (presenter.getLink() == null)
            presenter.setLink("");
        if (presenter.getSource() == null)
            presenter.setSource("");
    }

    /**
     * The comparison ignores case and skips the date, so changing only the date or only letter
     * case leaves isSaved true; a null stored field never equals the form's text, so it gives
     * false.
     */
    public void checkUnchanged() {
        if (presenter.getDetail().equalsIgnoreCase(detail.getDetail())
                && presenter.getTitle().equalsIgnoreCase(detail.getTitle())
                && presenter.getSource().equalsIgnoreCase(detail.getSource())
                && presenter.getLink().equalsIgnoreCase(detail.getLink()))
            isSaved = true;
        else
            isSaved = false;
    }

    /**
     * context must be an Activity, because save and confirmDiscard cast it in order to finish the
     * screen.
     */
    public void init(Context context, Intent intent, PrFormView presenter, TextView charCountView) {
        this.presenter = presenter;
        this.context = context;
        this.charCountView = charCountView;
        entryId = LocalDataStore.getInstance().getPrId(intent.getStringExtra("title"));
        detail = LocalDataStore.getInstance().getPrData(entryId);
        populateFields();
    }

    public void onDateButtonClick() {
        showDatePicker();
    }

    public void save() {
        // Saving needs a non-empty detail, which alone makes the length sum positive; a detail of
        // only spaces passes because length is checked before trimming.
        if (presenter.getDetail().length() + 0 + presenter.getTitle().length() + presenter.getDate().length() + presenter.getLink().length() + presenter.getSource().length() > 0
                && presenter.getDetail().length() > 0) {
            // Fields are trimmed only when written, not in the form itself.
            LocalDataStore.getInstance().updatePrData(entryId, presenter.getDetail().trim(), presenter.getTitle().trim(), presenter.getDate().trim(), presenter.getLink().trim(), presenter.getSource().trim());
            Toast toast = Toast.makeText(context, "PR Saved", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            isSaved = true;
            ((Activity) context).finish();
        } else {
            Toast toast = Toast.makeText(context, "Enter detail first", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public void markEdited() {
        isSaved = false;
    }

    public void onTextChanged() {
        isSaved = false;
        // Above 200 characters the counter is not updated and keeps its last value.
        if (presenter.getDetail().length() <= 200) {
            charCountView.setText("" + (200 - presenter.getDetail().length()));
        }
    }

    public void onDescriptionChanged() {
        isSaved = false;
    }

    /**
     * The dialog is cancelable, so back dismisses it like the negative button; only the positive
     * button finishes the activity, dropping unsaved edits.
     */
    public void confirmDiscard() {
        new AlertDialog.Builder(context)
                .setCancelable(true)
                .setMessage(StringResourceIds.discardPrompt)
                .setPositiveButton(StringResourceIds.discardYes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ((Activity) context).finish();
                    }
                })
                .setNegativeButton(StringResourceIds.discardNo, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
