/*
 * Turns four colour bands chosen on screen into a resistance and a tolerance. initialize supplies
 * the spinner lists. calculate reads the selected positions back from callback, computes the value
 * and reports a new ResistanceColorCode, and clear reports empty strings before callback.reset.
 * The result depends only on spinner positions, so the order of each list is part of the formula.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.lifecycle.AndroidViewModel;

import analytics.AnalyticsTracker;
import app.callbacks.ResistanceCalcView;
import calc.ResistanceColorCode;

/**
 * Four-band resistor colour code: two digit bands, a multiplier band and a tolerance band. Call
 * initialize before calculate or clear.
 */
public class ResistanceCalcViewModel extends AndroidViewModel {

    /**
     * A colour's position equals its digit, from Black 0 to White 9.
     */
    private static final String[] DIGITS = {"Black", "Brown", "Red", "Orange", "Yellow", "Green", "Blue", "Violet", "Grey", "White"};
    /**
     * Positions 0 to 9 stand for 10^0 to 10^9. Gold at 10 and Silver at 11 get negative powers in
     * calculate.
     */
    private static final String[] MULTIPLIERS = {"Black", "Brown", "Red", "Orange", "Yellow", "Green", "Blue", "Violet", "Grey", "White", "Gold", "Silver"};
    private static final String[] TOLERANCES = {"Brown", "Red", "Green", "Blue", "Violet", "Grey", "Gold", "Silver", "None"};
    /**
     * Runs parallel to TOLERANCES, so position 6, Gold, gives ±5%. The two arrays must keep the
     * same length and order.
     */
    private static final String[] TOLERANCE_VALUES = {"±1%", "±2%", "±0.5%", "±0.25%", "±0.1%", "±0.05%", "±5%", "±10%", "±20%"};

    private Context context;
    private ResistanceColorCode colorCode;
    private String source;
    private ResistanceCalcView callback;

    public ResistanceCalcViewModel(Application application, ResistanceCalcView callback) {
        super(application);
        this.callback = callback;
    }

    /**
     * Stores the context, code and source, and gives the screen its four band lists.
     */
    public void initialize(Context context, ResistanceColorCode colorCode, String source) {
        this.context = context;
        this.colorCode = colorCode;
        this.source = source;
        // context is set before adapter runs, because each adapter is built with it. Both digit
        // bands use the DIGITS list.
        callback.setSpinnerAdapters(adapter(DIGITS), adapter(DIGITS), adapter(MULTIPLIERS), adapter(TOLERANCES));
    }

    private ArrayAdapter<String> adapter(String[] colours) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, colours);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    public void updateColorCode(ResistanceColorCode colorCode) {
        this.colorCode = colorCode;
    }

    // Resistance = (10 * first digit + second digit) * 10^multiplier, gold being 10^-1 and silver 10^-2
    public void calculate() {
        AnalyticsTracker.getInstance(context).logEvent("user_action", "calculator_button_clicked", "from " + source);
        int multiplier = callback.getThirdBandPosition();
        double resistance = (10 * callback.getFirstBandPosition() + callback.getSecondBandPosition())
                * Math.pow(10, multiplier < 10 ? multiplier : 9 - multiplier);
        // The float is turned to text by concatenation, so 1000 becomes "1000.0 Ω", and values of
        // 10^7 or more appear in exponent form.
        callback.onCodeChanged(new ResistanceColorCode((float) resistance + " Ω", TOLERANCE_VALUES[callback.getFourthBandPosition()]));
    }

    public void clear() {
        // Empty strings clear the shown value and tolerance before callback.reset runs.
        callback.onCodeChanged(new ResistanceColorCode("", ""));
        callback.reset();
    }
}
