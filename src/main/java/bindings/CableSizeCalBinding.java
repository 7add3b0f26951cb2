/*
 * Hand-written binding for the cable size screen: the constructor wires the three inputs to
 * CableSizeValues setters and the two buttons to the view model, and executeBindings copies the
 * values back and toggles the result area. The second input writes valueToCalc and the third
 * writes hrs, so the model's setters, not the view ids, say what each box holds. inputs must be
 * set before the user edits and viewModel before a button is tapped.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.seltavik.ld.dict.R;
import model.CableSizeValues;
import viewmodel.CableSizeCalViewModel;

/**
 * Binding of activity_cable_size_cal: design current, length and voltage drop two-way with the
 * three inputs, the result shown while currentDesign is set, and the buttons to calculate and
 * clear. The option group and spinner are read by the activity.
 */
public class CableSizeCalBinding extends LayoutBinding {

    public final RadioGroup optionGroup;
    public final View resultLayout;
    public final TextView resultText;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final Spinner optionSpinner;
    public final LinearLayout overlayLayout;
    /**
     * The input listeners read this field at edit time, so replacing it through setInputs
     * redirects edits without new listeners.
     */
    private CableSizeValues inputs;
    private CableSizeCalViewModel viewModel;

    public CableSizeCalBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        optionGroup = root.findViewById(R.id.optionGroup);
        resultLayout = root.findViewById(R.id.resultLayout);
        resultText = root.findViewById(R.id.resultText);
        firstInput = root.findViewById(R.id.firstInput);
        secondInput = root.findViewById(R.id.secondInput);
        thirdInput = root.findViewById(R.id.thirdInput);
        optionSpinner = root.findViewById(R.id.optionSpinner);
        overlayLayout = root.findViewById(R.id.overlayLayout);
        // The setter receives every intermediate string, e.g. typing "16" calls it with "1" and
        // then "16".
        TextBinding.bind(firstInput, text -> inputs.setDesignCurrent(text));
        TextBinding.bind(secondInput, text -> inputs.setValueToCalc(text));
        TextBinding.bind(thirdInput, text -> inputs.setHrs(text));
        root.findViewById(R.id.calculateButton).setOnClickListener(v -> viewModel.calculate());
        root.findViewById(R.id.clearButton).setOnClickListener(v -> viewModel.clear());
    }

    public void setInputs(CableSizeValues inputs) {
        this.inputs = inputs;
        // Refreshes the views immediately so they show the new object's values and result
        // visibility.
        executeBindings();
    }

    public void setViewModel(CableSizeCalViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        TextBinding.setText(firstInput, inputs.getDesignCurrent());
        TextBinding.setText(secondInput, inputs.getValueToCalc());
        TextBinding.setText(thirdInput, inputs.getHrs());
        TextBinding.setText(resultText, inputs.getResult());
        // INVISIBLE rather than GONE keeps the result's space in the layout, so the screen does
        // not shift when isCurrentDesign flips.
        resultLayout.setVisibility(inputs.isCurrentDesign() ? View.VISIBLE : View.INVISIBLE);
    }
}
