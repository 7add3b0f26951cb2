/*
 * Computes a single-phase power factor from three text inputs and keeps the formatted answer in
 * this view model rather than in the values object. init must store the context, values and
 * analytics source before calculate; updateValues swaps the values read on the next press. A valid
 * calculation stores the result, marks values active and passes them to the callback, which can
 * then read getResult. clear empties the result before calling reset.
 */
package viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import analytics.AnalyticsTracker;
import calculator.PowerFactorCallback;
import calculatormodel.PowerFactorValues;

/**
 * Single-phase power factor, PF = watts / (volts * amps), reported to callback. Call init
 * before calculate or clear.
 */
public class PowerFactorViewModel extends AndroidViewModel {

    private Context context;
    private PowerFactorValues values;
    private String source;
    private String result = "";
    private PowerFactorCallback callback;

    public PowerFactorViewModel(Application application, PowerFactorCallback callback) {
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

    public void init(Context context, PowerFactorValues values, String source) {
        this.context = context;
        this.values = values;
        this.source = source;
    }

    public void updateValues(PowerFactorValues values) {
        this.values = values;
    }

    /**
     * The last power factor, shown in the result area.
     */
    public String getResult() {
        return result;
    }

    public void calculate() {
        AnalyticsTracker.getInstance(context).logEvent("user_action", "calculator_button_clicked", "from " + source);
        if (isBlank(values.getWatts()) || isBlank(values.getVolts()) || isBlank(values.getAmps())) {
            showToast("Fields cannot be left blank");
        } else if (".".equals(values.getWatts()) || ".".equals(values.getVolts()) || ".".equals(values.getAmps())) {
            showToast("Enter appropriate value");
        } else {
            // Example: 800 / (230 × 4) = 800 / 920, printed through the float cast as "0.8695652".
            result = "" + (float) (Double.parseDouble(values.getWatts()) / (Double.parseDouble(values.getVolts()) * Double.parseDouble(values.getAmps())));
            values.setActive(true);
            callback.onValuesChanged(values);
        }
    }

    public void clear() {
        // Emptied first, so anything reset reads through getResult already sees no result.
        result = "";
        callback.reset();
    }
}
