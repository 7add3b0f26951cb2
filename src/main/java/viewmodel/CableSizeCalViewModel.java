/*
 * Computes a cable cross-section from design current, length and allowed voltage drop. The phase
 * factor comes from the callback's checked option and the resistivity from its spinner position.
 * init must supply the context, values and analytics source first; update replaces the values
 * object that the next press reads. A valid press writes the area into values, calls
 * setCurrentDesign(true) and passes values to the callback; invalid input only shows a toast.
 */
package viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import analytics.AnalyticsTracker;
import app.callbacks.CableSizeCallback;
import app.resids.StringIds;
import model.CableSizeValues;

/**
 * Sizes a cable by its voltage drop and reports the result to callback. Call init before
 * calculate or clear.
 */
public class CableSizeCalViewModel extends AndroidViewModel {

    // Resistivity in ohm mm2 per m of copper and of aluminium, in the order of the spinner.
    private static final double[] RESISTIVITY = {0.0175, 0.0282};

    private Context context;
    private CableSizeValues values;
    private String source;
    private CableSizeCallback callback;

    public CableSizeCalViewModel(Application application, CableSizeCallback callback) {
        super(application);
        this.callback = callback;
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private boolean isBlank(String value) {
        return value == null || value.equalsIgnoreCase("");
    }

    public void init(Context context, CableSizeValues values, String source) {
        this.context = context;
        this.values = values;
        this.source = source;
    }

    public void update(CableSizeValues values) {
        this.values = values;
    }

    /**
     * Cross-section A = k * rho * L * I / dV in mm2, from the design current I (A), the length L
     * (valueToCalc, m) and the allowed voltage drop dV (hrs, V); k is 2 for DC or single-phase AC
     * (the default option) and the square root of 3 for three-phase AC; rho is the spinner's
     * conductor.
     */
    public void calculate() {
        AnalyticsTracker.getInstance(context).logEvent("user_action", "calculator_button_clicked", "from " + source);
        if (isBlank(values.getDesignCurrent()) || isBlank(values.getValueToCalc()) || isBlank(values.getHrs())) {
            showToast("Fields cannot be left blank");
        } else if (".".equals(values.getDesignCurrent()) || ".".equals(values.getValueToCalc()) || ".".equals(values.getHrs())) {
            showToast("Enter appropriate value");
        } else {
            // Any checked id other than the default button, such as the three-phase one, selects
            // the root-3 factor.
            double k = callback.getCheckedOptionId() == StringIds.defaultOptionButton ? 2 : Math.sqrt(3);
            // The spinner position indexes RESISTIVITY, so only positions 0 and 1 are valid.
            // Example: with L·I = 200, dV = 5 and copper on the default option, 2 × 0.0175 × 200 /
            // 5 = 1.4 mm². Three-phase aluminium gives 1.7320508 × 0.0282 × 40 ≈ 1.9537534.
            double area = k * RESISTIVITY[callback.getSelectedOptionPosition()] * Double.parseDouble(values.getValueToCalc())
                    * Double.parseDouble(values.getDesignCurrent()) / Double.parseDouble(values.getHrs());
            values.setResult((float) area + " mm²");
            values.setCurrentDesign(true);
            callback.onInputsChanged(values);
        }
    }

    /**
     * Leaves values as they are; emptying fields and hiding the result are up to the callback's
     * reset.
     */
    public void clear() {
        callback.reset();
    }
}
