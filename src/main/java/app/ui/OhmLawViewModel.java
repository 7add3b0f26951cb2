/*
 * Solves the missing quantity of Ohm's law from text values. calculate logs an analytics event and
 * checks that at most one field is blank and none is a lone dot. It then fills the blank field in
 * the shared OhmLawValues, keeps the value with its unit in result, and passes the values to
 * callback. updateValues swaps in new input between calculations.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import analytics.AnalyticsTracker;
import app.callbacks.OhmLawCallback;
import models.OhmLawValues;

/**
 * Ohm's law, V = I * R: of current, voltage and resistance the one left blank is computed from
 * the other two and reported to callback. Call init before calculate or clear.
 */
public class OhmLawViewModel extends AndroidViewModel {

    private Context context;
    private OhmLawValues values;
    private String source;
    /**
     * Starts empty and goes back to empty on clear, so getResult before any successful calculation
     * returns "".
     */
    private String result = "";
    private OhmLawCallback callback;

    public OhmLawViewModel(Application application, OhmLawCallback callback) {
        super(application);
        this.callback = callback;
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private boolean isBlank(String value) {
        // Only null and the empty string count as blank. A space is not blank and would reach
        // parseDouble.
        return value == null || value.equalsIgnoreCase("");
    }

    public void init(Context context, OhmLawValues values, String source) {
        this.context = context;
        this.values = values;
        this.source = source;
    }

    public void updateValues(OhmLawValues values) {
        this.values = values;
    }

    /**
     * The last result with its unit, shown in the result field.
     */
    public String getResult() {
        return result;
    }

    // With all three filled, the resistance is computed again from the voltage and the current.
    public void calculate() {
        AnalyticsTracker.getInstance(context).logEvent("user_action", "calculator_button_clicked", "from " + source);
        String current = values.getCurrent();
        String voltage = values.getVoltage();
        String resistance = values.getResistance();
        // Counts the blank fields. With two or three blanks nothing can be solved, so only a toast
        // appears and callback is not called.
        if ((isBlank(current) ? 1 : 0) + (isBlank(voltage) ? 1 : 0) + (isBlank(resistance) ? 1 : 0) > 1) {
            showToast("Fields cannot be left blank");
        } else if (".".equals(current) || ".".equals(voltage) || ".".equals(resistance)) {
            showToast("Enter appropriate value");
        } else {
            if (isBlank(current)) {
                // Voltage 12 and resistance 4 give 12 / 4 = 3.0, stored as "3.0" and shown as "3.0
                // A". The float cast drops the double's extra digits.
                values.setCurrent("" + (float) (Double.parseDouble(voltage) / Double.parseDouble(resistance)));
                result = values.getCurrent() + " A";
            } else if (isBlank(voltage)) {
                values.setVoltage("" + (float) (Double.parseDouble(current) * Double.parseDouble(resistance)));
                result = values.getVoltage() + " V";
            } else {
                values.setResistance("" + (float) (Double.parseDouble(voltage) / Double.parseDouble(current)));
                result = values.getResistance() + " Ω";
            }
            // Reached only after a computation. The callback gets the same OhmLawValues object
            // that was just changed in place.
            callback.onValuesChanged(values);
        }
    }

    public void clear() {
        // Only result is reset here; clearing the screen's fields is left to callback.reset.
        result = "";
        callback.reset();
    }
}
