/*
 * Turns two pairs of text inputs on a shared TorqueForceValues model into a product and a
 * quotient, each stored back on the model as a float string with a unit suffix. init supplies the
 * context, model and source label that the calculate and clear methods read, so after the
 * constructor alone they are null. Each calculate method logs an analytics event first, then shows
 * a centered long toast for blank or lone-dot inputs instead of computing. clearInputs empties the
 * torque fields and clearResults the force fields, and each then hands the model to the callback
 * and calls its own reset method.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import analytics.AnalyticsTracker;
import app.callbacks.TorqueForceCallback;
import app.model.TorqueForceValues;

/**
 * Validates the torque and force inputs held in model, writes the results back and notifies
 * callback. Call init before any calculate or clear method.
 */
public class CalculatorViewModel extends AndroidViewModel {

    /**
     * Used for toasts and the analytics tracker; only init sets it.
     */
    private Context context;
    private TorqueForceValues model;
    /**
     * Appended to each analytics event as "from " plus this value.
     */
    private String source;
    private TorqueForceCallback callback;

    public CalculatorViewModel(Application application, TorqueForceCallback callback) {
        super(application);
        this.callback = callback;
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private String divide(double number1, double number2){
        // The quotient is cast to float before string conversion, so divide(10, 4) gives "2.5".
        return ""+((float)(number1/number2));
    }

    private String multiply(double number1, double number2){
        // Same float formatting as divide, so multiply(3, 1.5) gives "4.5".
        return ""+((float)(number1*number2));
    }

    public void init(Context context, TorqueForceValues  model, String source){
        this.source = source;
        this.context = context;
        this.model = model;
    }

    /**
     * Swaps the model the calculate and clear methods act on, leaving context and source as init
     * set them.
     */
    public void setModel(TorqueForceValues model){
        if (this.model == null) this.model = model;
        else this.model = model;
    }

    // Torque result is the product of the two torque inputs, shown in Nm
    public void calculateTorque() {
        AnalyticsTracker.getInstance(context).logEvent("user_action","calculator_button_clicked","from " + source);
        // Each null check comes before its equalsIgnoreCase, so || short-circuits and a null field
        // shows the toast.
        if (model.getTorqueFirstValue() == null || model.getTorqueFirstValue().equalsIgnoreCase("") || model.getTorqueSecondValue() == null || model.getTorqueSecondValue().equalsIgnoreCase("")) {
            showToast("Fields cannot be left blank");
        }
        else if (model.getTorqueFirstValue().length() > 0 && model.getTorqueSecondValue().length() > 0) {
            // A lone "." passes the blank check but is turned away here before parseDouble sees
            // it.
            if(model.getTorqueFirstValue().equalsIgnoreCase(".") || model.getTorqueSecondValue().equalsIgnoreCase(".")) showToast("Enter appropriate value");
            else {
                // Inputs "2" and "3.5" give the result "7.0 Nm".
                model.setTorqueResult(multiply(Double.parseDouble(model.getTorqueFirstValue()), Double.parseDouble(model.getTorqueSecondValue())) + " Nm");
                // The callback is told only about a computed result.
                callback.onModelUpdated(model);
            }
        }
        else showToast("Fields cannot be left blank");
    }

    // Force result is the first force input divided by the second, shown in N
    public void calculateForce() {
        AnalyticsTracker.getInstance(context).logEvent("user_action","calculator_button_clicked","from " + source);
        if (model.getForceFirstValue() == null || model.getForceFirstValue().equalsIgnoreCase("") || model.getForceSecondValue() == null || model.getForceSecondValue().equalsIgnoreCase("")) {
            showToast("Fields cannot be left blank");
        }
        else if (model.getForceFirstValue().length() > 0 && model.getForceSecondValue().length() > 0) {
            if (model.getForceFirstValue().equalsIgnoreCase(".") || model.getForceSecondValue().equalsIgnoreCase("."))
                showToast("Enter appropriate value");
            else {
                // Inputs "9" and "2" give the result "4.5 N".
                model.setForceResult(divide(Double.parseDouble(model.getForceFirstValue()), Double.parseDouble(model.getForceSecondValue())) + " N");
                callback.onModelUpdated(model);
            }
        }
        else showToast("Fields cannot be left blank");
    }

    public void clearInputs() {
        model.setTorqueFirstValue("");
        model.setTorqueSecondValue("");
        model.setTorqueResult("");
        // The callback sees the emptied model before reset is called.
        callback.onModelUpdated(model);
        callback.reset();
    }

    public void clearResults() {
        model.setForceFirstValue("");
        model.setForceSecondValue("");
        model.setForceResult("");
        // The callback sees the emptied force fields before resetForce is called.
        callback.onModelUpdated(model);
        callback.resetForce();
    }
}
