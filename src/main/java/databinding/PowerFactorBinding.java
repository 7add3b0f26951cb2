/*
 * Connects three text inputs and a result area to a PowerFactorValues holder and a
 * PowerFactorViewModel. Edits flow from the inputs into the holder through TextBinding callbacks.
 * setValues pushes the holder's watts, volts and amps, plus the model's result, back into the
 * views through executeBindings. setViewModel must be called before setValues, because
 * executeBindings reads viewModel.getResult().
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bindings.TextBinding;
import calculatormodel.PowerFactorValues;
import com.seltavik.ld.dict.R;

import bindings.LayoutBinding;
import viewmodel.PowerFactorViewModel;

/**
 * Binding of activity_power_factor: watts, volts and amps two-way with the three inputs, the view
 * model's result shown while values are active, and the buttons to calculate and clear.
 */
public class PowerFactorBinding extends LayoutBinding {

    public final View resultLayout;
    public final TextView resultText;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final LinearLayout backgroundLayout;
    private PowerFactorValues values;
    private PowerFactorViewModel viewModel;

    public PowerFactorBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        resultLayout = root.findViewById(R.id.resultLayout);
        resultText = root.findViewById(R.id.resultText);
        firstInput = root.findViewById(R.id.firstInput);
        secondInput = root.findViewById(R.id.secondInput);
        thirdInput = root.findViewById(R.id.thirdInput);
        backgroundLayout = root.findViewById(R.id.backgroundLayout);
        // Typing writes into whichever holder is current. A keystroke before setValues would reach
        // a null values field.
        TextBinding.bind(firstInput, text -> values.setWatts(text));
        TextBinding.bind(secondInput, text -> values.setVolts(text));
        TextBinding.bind(thirdInput, text -> values.setAmps(text));
        root.findViewById(R.id.calculateButton).setOnClickListener(v -> viewModel.calculate());
        root.findViewById(R.id.clearButton).setOnClickListener(v -> viewModel.clear());
    }

    public void setValues(PowerFactorValues values) {
        this.values = values;
        // Refreshes every view from the new holder at once, so the view model must already be set.
        executeBindings();
    }

    public void setViewModel(PowerFactorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        TextBinding.setText(firstInput, values.getWatts());
        TextBinding.setText(secondInput, values.getVolts());
        TextBinding.setText(thirdInput, values.getAmps());
        TextBinding.setText(resultText, viewModel.getResult());
        // INVISIBLE rather than GONE keeps the result's space reserved, so the inputs do not shift
        // when a result appears.
        resultLayout.setVisibility(values.isActive() ? View.VISIBLE : View.INVISIBLE);
    }
}
