/*
 * Solves Bernoulli's equation for whichever of seven quantities the user marks unknown and writes
 * the answer, with its unit, into the shared values object. init stores the context, values and
 * analytics source that calculate and clear use; update swaps in a newer values object between
 * presses. calculate checks the six texts, places them in a seven-slot array around the unknown,
 * solves, then hands values to the callback. clear empties the texts and notifies the callback
 * twice.
 */
package viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import analytics.AnalyticsTracker;
import app.callbacks.BernoulliTheoremCallback;
import model.BernoulliTheoremValues;

/**
 * Bernoulli's equation between two points, P1 + rho v1^2 / 2 + rho g h1 = P2 + rho v2^2 / 2 +
 * rho g h2. valueToCalc is the position of the unknown in UNKNOWNS; the six inputs are the other
 * quantities in that order. Call init before calculate or clear.
 */
public class BernoulliTheoremCalViewModel extends AndroidViewModel {

    /**
     * Gravitational acceleration in m/s², used both in the potential term and in the density
     * solve.
     */
    private static final double G = 9.81;
    // rho, P1, v1, h1, P2, v2, h2 with their units
    private static final String[] UNITS = {" kg/m³", " Pa", " m/s", " m", " Pa", " m/s", " m"};

    private Context context;
    private BernoulliTheoremValues values;
    private String source;
    private BernoulliTheoremCallback callback;

    public BernoulliTheoremCalViewModel(Application application, BernoulliTheoremCallback callback) {
        super(application);
        this.callback = callback;
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void init(Context context, BernoulliTheoremValues values, String source) {
        this.context = context;
        this.values = values;
        this.source = source;
    }

    public void update(BernoulliTheoremValues values) {
        this.values = values;
    }

    // Pressure, kinetic and potential energy per volume at the point whose pressure is q[p].
    private double head(double[] q, int p) {
        // Slots p, p+1 and p+2 hold the point's pressure, velocity and height, so p is 1 for the
        // first point and 4 for the second; q[0] is the density.
        return q[p] + q[0] * q[p + 1] * q[p + 1] / 2 + q[0] * G * q[p + 2];
    }

    public void calculate() {
        // Logged on every press, before any check, so rejected inputs are counted too.
        AnalyticsTracker.getInstance(context).logEvent("user_action", "calculator_button_clicked", "from " + source);
        String[] inputs = {values.getFirstValue(), values.getSecondValue(), values.getThirdValue(),
                values.getFourthValue(), values.getFifthValue(), values.getSixthValue()};
        // All six are checked for blanks before any is checked for a lone dot, so a form with both
        // faults shows the blank message.
        for (String input : inputs) {
            if (input == null || input.equalsIgnoreCase("")) {
                showToast("Fields cannot be left blank");
                return;
            }
        }
        for (String input : inputs) {
            if (input.equalsIgnoreCase(".")) {
                showToast("Enter appropriate value");
                return;
            }
        }
        int unknown = Integer.parseInt(values.getValueToCalc());
        double[] q = new double[7];
        // j walks the six inputs while i walks the seven slots and skips the unknown's slot, which
        // stays 0; with unknown 4 the inputs fill slots 0 to 3, 5 and 6.
        for (int i = 0, j = 0; i < 7; i++) {
            if (i != unknown) q[i] = Double.parseDouble(inputs[j++]);
        }
        double answer;
        if (unknown == 0) {
            // Density comes from rho times ((v1² - v2²)/2 + g(h1 - h2)) being equal to P2 - P1.
            answer = (q[4] - q[1]) / ((q[2] * q[2] - q[5] * q[5]) / 2 + G * (q[3] - q[6]));
        } else {
            // The unknown's slot is still 0, so rest is what its term must make up at its point.
            int point = unknown < 4 ? 1 : 4;
            // Example, unknown 4 with rho 1000, P1 200000, v1 2, h1 10, v2 4, h2 0: the first
            // point's head is 200000 + 2000 + 98100 = 300100; the second's is 8000 with P2 at 0;
            // so P2 = 292100.
            double rest = head(q, 5 - point) - head(q, point);
            if (unknown == point) answer = rest;
            else if (unknown == point + 1) answer = Math.sqrt(2 * rest / q[0]);
            else answer = rest / (q[0] * G);
        }
        // The float cast shortens the printed digits, giving "292100.0 Pa"; UNITS is indexed by
        // the same slot number as q.
        values.setResult((float) answer + UNITS[unknown]);
        callback.onInputsChanged(values);
    }

    /**
     * Empties the six inputs and the result, keeps the chosen unknown, then calls reset.
     */
    public void clear() {
        values.setFirstValue("");
        values.setSecondValue("");
        values.setThirdValue("");
        values.setFourthValue("");
        values.setFifthValue("");
        values.setSixthValue("");
        values.setResult("");
        // Listeners get the emptied values before reset runs.
        callback.onInputsChanged(values);
        callback.reset();
    }
}
