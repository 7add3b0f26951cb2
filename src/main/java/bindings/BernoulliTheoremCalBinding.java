/*
 * Hand-written binding for the Bernoulli calculator screen: the constructor finds the views and
 * attaches listeners that copy each edit into the current BernoulliTheoremValues and send the two
 * buttons to the view model. setInputs must be called before the user types or picks a spinner
 * item, because those listeners dereference inputs, and setViewModel before a button is pressed.
 * executeBindings pushes the model back into the views, and TextBinding.setText skips unchanged
 * text so the write-back does not loop.
 */
package bindings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.seltavik.ld.dict.R;
import model.BernoulliTheoremValues;
import viewmodel.BernoulliTheoremCalViewModel;

/**
 * Binding of activity_bernoulli_theorem_cal: the unknown's position two-way with the spinner, the
 * six values two-way with the six inputs, the result in resultText, and the buttons to calculate
 * and clear.
 */
public class BernoulliTheoremCalBinding extends LayoutBinding {

    public final TextView resultText;
    public final EditText firstInput;
    public final LinearLayout overlayLayout;
    private final Spinner unknownSpinner;
    /**
     * Index i holds the (i+1)-th input; the ids array below keeps that order so each slot matches
     * its setter.
     */
    private final EditText[] valueInputs = new EditText[6];
    private BernoulliTheoremValues inputs;
    private BernoulliTheoremCalViewModel viewModel;

    public BernoulliTheoremCalBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        resultText = root.findViewById(R.id.resultText);
        overlayLayout = root.findViewById(R.id.overlayLayout);
        unknownSpinner = root.findViewById(R.id.unknownSpinner);
        int[] ids = {R.id.firstInput, R.id.secondInput, R.id.thirdInput, R.id.fourthInput, R.id.fifthInput, R.id.sixthInput};
        for (int i = 0; i < 6; i++) valueInputs[i] = root.findViewById(ids[i]);
        firstInput = valueInputs[0];
        // The lambda reads the inputs field when the edit happens, so a later setInputs sends
        // edits to the new object without re-adding listeners.
        TextBinding.bind(valueInputs[0], text -> inputs.setFirstValue(text));
        TextBinding.bind(valueInputs[1], text -> inputs.setSecondValue(text));
        TextBinding.bind(valueInputs[2], text -> inputs.setThirdValue(text));
        TextBinding.bind(valueInputs[3], text -> inputs.setFourthValue(text));
        TextBinding.bind(valueInputs[4], text -> inputs.setFifthValue(text));
        TextBinding.bind(valueInputs[5], text -> inputs.setSixthValue(text));
        unknownSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The unknown is stored as the spinner position in decimal string form, e.g.
                // position 2 becomes "2", which executeBindings parses back.
                inputs.setValueToCalc(String.valueOf(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        root.findViewById(R.id.calculateButton).setOnClickListener(v -> viewModel.calculate());
        root.findViewById(R.id.clearButton).setOnClickListener(v -> viewModel.clear());
    }

    public void setInputs(BernoulliTheoremValues inputs) {
        this.inputs = inputs;
        // Runs at once so the new values object replaces whatever the views showed; edits it
        // causes write the same text back into the new object.
        executeBindings();
    }

    public void setViewModel(BernoulliTheoremCalViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // A null unknown leaves the spinner alone; otherwise the value must be a decimal position
        // within the spinner's range, as the selection listener writes it.
        if (inputs.getValueToCalc() != null) unknownSpinner.setSelection(Integer.parseInt(inputs.getValueToCalc()));
        TextBinding.setText(valueInputs[0], inputs.getFirstValue());
        TextBinding.setText(valueInputs[1], inputs.getSecondValue());
        TextBinding.setText(valueInputs[2], inputs.getThirdValue());
        TextBinding.setText(valueInputs[3], inputs.getFourthValue());
        TextBinding.setText(valueInputs[4], inputs.getFifthValue());
        TextBinding.setText(valueInputs[5], inputs.getSixthValue());
        // resultText is a plain TextView with no watcher, so the result only flows from model to
        // view.
        TextBinding.setText(resultText, inputs.getResult());
    }
}
