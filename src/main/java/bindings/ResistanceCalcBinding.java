/*
 * One-way binding for the resistor color code screen: the four band spinners are exposed for the
 * activity to read, colorCode supplies the two result texts, and the buttons call the view model.
 * setColorCode refreshes the texts immediately and needs a non-null object, since executeBindings
 * reads it without a check; viewModel must be set before a button is pressed.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.ResistanceCalcViewModel;
import calc.ResistanceColorCode;
import com.seltavik.ld.dict.R;

/**
 * Binding of activity_resistance_color_code: the four band spinners, the resistance and tolerance
 * shown from colorCode, and the buttons to calculate and clear.
 */
public class ResistanceCalcBinding extends LayoutBinding {

    /**
     * Nothing here listens to the spinners; the activity reads their selections.
     */
    public final Spinner firstBandSpinner;
    public final Spinner secondBandSpinner;
    public final Spinner thirdBandSpinner;
    public final Spinner fourthBandSpinner;
    public final LinearLayout backgroundLayout;
    private final TextView resistanceText;
    private final TextView toleranceText;
    private ResistanceColorCode colorCode;
    private ResistanceCalcViewModel viewModel;

    public ResistanceCalcBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        firstBandSpinner = root.findViewById(R.id.firstBandSpinner);
        secondBandSpinner = root.findViewById(R.id.secondBandSpinner);
        thirdBandSpinner = root.findViewById(R.id.thirdBandSpinner);
        fourthBandSpinner = root.findViewById(R.id.fourthBandSpinner);
        backgroundLayout = root.findViewById(R.id.backgroundLayout);
        resistanceText = root.findViewById(R.id.resistanceText);
        toleranceText = root.findViewById(R.id.toleranceText);
        // The lambdas read viewModel at click time, so setViewModel may follow construction but
        // must precede the first click.
        root.findViewById(R.id.calculateButton).setOnClickListener(v -> viewModel.calculate());
        root.findViewById(R.id.clearButton).setOnClickListener(v -> viewModel.clear());
    }

    public void setColorCode(ResistanceColorCode colorCode) {
        this.colorCode = colorCode;
        // The same refresh also runs through LayoutBinding's invalidateAll, which requires
        // colorCode to be set by then.
        executeBindings();
    }

    public void setViewModel(ResistanceCalcViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        resistanceText.setText(colorCode.getFirstAndSecondBandValue());
        toleranceText.setText(colorCode.getThirdBand());
    }
}
