/*
 * Two-way binding for the Ohm's law screen: edits in the three fields go into OhmLawValues, model
 * text comes back through executeBindings, and the result is read from the view model rather than
 * from the values. Unlike the other calculator bindings here, executeBindings tolerates either
 * object being absent, so setValues and setViewModel can be called in any order, each refreshing
 * what it can.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.OhmLawViewModel;
import com.seltavik.ld.dict.R;
import models.OhmLawValues;

/**
 * Binding of activity_ohm_law_cal: current, voltage and resistance two-way with the three fields,
 * the view model's result in resultField, and the buttons to calculate and clear.
 */
public class OhmLawBinding extends LayoutBinding {

    public final TextView resultField;
    public final EditText firstField;
    public final EditText secondField;
    public final EditText thirdField;
    public final LinearLayout rootLayout;
    private OhmLawValues values;
    private OhmLawViewModel viewModel;

    public OhmLawBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        resultField = root.findViewById(R.id.resultField);
        firstField = root.findViewById(R.id.firstField);
        secondField = root.findViewById(R.id.secondField);
        thirdField = root.findViewById(R.id.thirdField);
        rootLayout = root.findViewById(R.id.rootLayout);
        // Edits go through whichever values object is current when the text changes, so setValues
        // must come before the user types.
        TextBinding.bind(firstField, text -> values.setCurrent(text));
        TextBinding.bind(secondField, text -> values.setVoltage(text));
        TextBinding.bind(thirdField, text -> values.setResistance(text));
        // The lambdas read viewModel at click time, so setViewModel must come before the first
        // tap.
        root.findViewById(R.id.calculateButton).setOnClickListener(v -> viewModel.calculate());
        root.findViewById(R.id.clearButton).setOnClickListener(v -> viewModel.clear());
    }

    public void setValues(OhmLawValues values) {
        this.values = values;
        executeBindings();
    }

    public void setViewModel(OhmLawViewModel viewModel) {
        this.viewModel = viewModel;
        // Refreshes right away so the result field shows this view model's current result.
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // Skipped until setValues has run; the result below can still show on its own.
        if (values != null) {
            TextBinding.setText(firstField, values.getCurrent());
            TextBinding.setText(secondField, values.getVoltage());
            TextBinding.setText(thirdField, values.getResistance());
        }
        // The result is pulled from the view model only when executeBindings runs, which this
        // class does from its two setters.
        if (viewModel != null) TextBinding.setText(resultField, viewModel.getResult());
    }
}
