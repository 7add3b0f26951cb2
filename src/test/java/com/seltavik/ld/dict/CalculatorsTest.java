/*
 * Drives the calculator screens through their views under Robolectric and checks the texts,
 * visibilities and toasts they end in, then checks two view-model factory paths directly. The
 * helpers pair id arrays with texts by index, and they click a view and drain the main looper so
 * posted work is done before any assertion. open marks the splash as passed, since one test shows
 * that a screen opened without it only finishes itself. The last test builds every lettered
 * factory by name and checks the class it creates.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.TorqueForceCallback;
import app.model.TorqueForceValues;
import app.viewmodel.CalculatorViewModel;
import app.viewmodel.CalculatorViewModelFactory;
import com.seltavik.ld.dict.activity.BernoulliTheoremCalActivity;
import com.seltavik.ld.dict.activity.CableSizeCal;
import com.seltavik.ld.dict.activity.OhmLawCalActivity;
import com.seltavik.ld.dict.activity.PowerFactorCal;
import com.seltavik.ld.dict.activity.ResistanceColorCodeCalActivity;
import com.seltavik.ld.dict.archit.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /** Opens the screen as after a normal launch, with a title. */
    private static Activity open(Class<? extends Activity> screen) {
        // Set before each build; a screen built with 0 finishes at once and never sets its layout.
        SplashActivity.launchState = 1;
        return Robolectric.buildActivity(screen, new Intent().putExtra("title", "Calculator")).setup().get();
    }

    /** Types each text into the view with the matching id. */
    private static void type(Activity activity, int[] ids, String... texts) {
        // texts must hold at least as many entries as ids; extra texts are ignored.
        for (int i = 0; i < ids.length; i++) ((TextView) activity.findViewById(ids[i])).setText(texts[i]);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void press(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Clicks may post work to the main thread; idling runs it, so the asserts see finished
        // results.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ohmLawComputesTheBlankQuantityAndRejectsTwoBlanks() {
        Activity activity = open(OhmLawCalActivity.class);
        type(activity, new int[] {R.id.firstField, R.id.thirdField}, "2", "6");
        press(activity, R.id.calculateButton);
        // With the first and third fields at 2 and 6, the blank second field is filled with their
        // product, 12.0, and the result is in volts.
        assertEquals("12.0", text(activity, R.id.secondField));
        assertEquals("12.0 V", text(activity, R.id.resultField));
        press(activity, R.id.clearButton);
        assertEquals("", text(activity, R.id.thirdField) + text(activity, R.id.resultField));
        type(activity, new int[] {R.id.secondField}, "12");
        press(activity, R.id.calculateButton);
        // After clear, one typed field leaves two blanks, which the screen rejects with the blank
        // toast.
        assertEquals("Fields cannot be left blank", ShadowToast.getTextOfLatestToast());

        // Opened without the splash, the screen only restarts the app.
        SplashActivity.launchState = 0;
        activity = Robolectric.buildActivity(OhmLawCalActivity.class).create().get();
        assertTrue(activity.isFinishing());
        assertNull(activity.findViewById(R.id.firstField));
    }

    @Test
    public void powerFactorIsWattsOverVoltAmperesAndClearHidesIt() {
        Activity activity = open(PowerFactorCal.class);
        type(activity, new int[] {R.id.firstInput, R.id.secondInput, R.id.thirdInput}, "800", "230", "4");
        press(activity, R.id.calculateButton);
        // 800 / (230 × 4) = 0.8695652, the PowerFactorViewModel formula.
        assertEquals("0.8695652", text(activity, R.id.resultText));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resultLayout).getVisibility());
        press(activity, R.id.clearButton);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.resultLayout).getVisibility());
        assertEquals("", text(activity, R.id.firstInput) + text(activity, R.id.thirdInput) + text(activity, R.id.resultText));
    }

    @Test
    public void cableSizeShowsTheVoltageDropCrossSectionAndResetHidesIt() {
        Activity activity = open(CableSizeCal.class);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.resultLayout).getVisibility());
        type(activity, new int[] {R.id.firstInput, R.id.secondInput, R.id.thirdInput}, "10", "20", "5");
        press(activity, R.id.calculateButton);
        // 2 × 0.0175 × 10 × 20 / 5 = 1.4, on the default option with copper.
        assertEquals("1.4 mm²", text(activity, R.id.resultText));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resultLayout).getVisibility());
        press(activity, R.id.threePhaseButton);
        ((Spinner) activity.findViewById(R.id.optionSpinner)).setSelection(1);
        press(activity, R.id.calculateButton);
        // Three-phase with aluminium: 1.7320508 × 0.0282 × 40 ≈ 1.9537534.
        assertEquals("1.9537534 mm²", text(activity, R.id.resultText));
        press(activity, R.id.clearButton);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.resultLayout).getVisibility());
        // Clear also returns the option group to the default button.
        assertEquals(R.id.defaultOptionButton, ((android.widget.RadioGroup) activity.findViewById(R.id.optionGroup)).getCheckedRadioButtonId());
    }

    @Test
    public void bernoulliSolvesForTheChosenUnknown() {
        Activity activity = open(BernoulliTheoremCalActivity.class);
        ((Spinner) activity.findViewById(R.id.unknownSpinner)).setSelection(4);
        type(activity, new int[] {R.id.firstInput, R.id.secondInput, R.id.thirdInput, R.id.fourthInput, R.id.fifthInput, R.id.sixthInput},
                "1000", "200000", "2", "10", "4", "0");
        press(activity, R.id.calculateButton);
        // The first point's head is 200000 + 1000 × 2²/2 + 1000 × 9.81 × 10 = 300100; the second's
        // without P2 is 1000 × 4²/2 = 8000; that leaves 292100.
        assertEquals("292100.0 Pa", text(activity, R.id.resultText));
        ((Spinner) activity.findViewById(R.id.unknownSpinner)).setSelection(5);
        // With v2 unknown, the fifth input now means P2 and the sixth is still h2, so only the
        // fifth is retyped.
        type(activity, new int[] {R.id.fifthInput}, "292100");
        press(activity, R.id.calculateButton);
        // rest = 300100 − 292100 = 8000, and √(2 × 8000 / 1000) = 4.
        assertEquals("4.0 m/s", text(activity, R.id.resultText));
    }

    @Test
    public void resistorBandsGiveValueAndToleranceAndResetRewindsTheSpinners() {
        Activity activity = open(ResistanceColorCodeCalActivity.class);
        int[] spinners = {R.id.firstBandSpinner, R.id.secondBandSpinner, R.id.thirdBandSpinner, R.id.fourthBandSpinner};
        int[] bands = {4, 7, 2, 6};
        for (int i = 0; i < 4; i++) ((Spinner) activity.findViewById(spinners[i])).setSelection(bands[i]);
        press(activity, R.id.calculateButton);
        // Positions 4, 7 and 2 give 47 × 10² = 4700, and position 6 on the fourth band gives ±5%.
        assertEquals("4700.0 Ω", text(activity, R.id.resistanceText));
        assertEquals("±5%", text(activity, R.id.toleranceText));
        press(activity, R.id.clearButton);
        // Clear rewinds every band spinner to position 0 and empties the value text.
        for (int id : spinners) assertEquals(0, ((Spinner) activity.findViewById(id)).getSelectedItemPosition());
        assertEquals("", text(activity, R.id.resistanceText));
    }

    @Test
    public void torqueAndForceThroughFactoryTAreReportedToTheCallback() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        TorqueForceCallback callback = new TorqueForceCallback() {
            public void onModelUpdated(TorqueForceValues model) { calls.add("updated"); }
            public void reset() { calls.add("reset"); }
            public void resetForce() { calls.add("resetForce"); }
        };
        // The factory is called directly with the recording callback, not through a
        // ViewModelProvider.
        CalculatorViewModel viewModel = (CalculatorViewModel) new CalculatorViewModelFactory(app, callback).create(CalculatorViewModel.class);
        TorqueForceValues model = new TorqueForceValues();
        viewModel.init(app, model, "test");
        model.setTorqueFirstValue("2");
        model.setTorqueSecondValue("3.5");
        viewModel.calculateTorque();
        // Torque is the product of its two inputs: 2 × 3.5 = 7.0.
        assertEquals("7.0 Nm", model.getTorqueResult());
        model.setForceFirstValue("1");
        model.setForceSecondValue("4");
        viewModel.calculateForce();
        // Force is the first input over the second: 1 / 4 = 0.25.
        assertEquals("0.25 N", model.getForceResult());
        // Each successful calculation reports once through onModelUpdated, and neither calls
        // reset.
        assertEquals(List.of("updated", "updated"), calls);
    }

    @Test
    public void everyLetteredFactoryCreatesItsViewModel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // U is not in the list, so no factory is tried for it.
        String letters = "ABCDEFGHIJKLMNOPQRSTVWX";
        String[] named = {"A:BernoulliTheoremCal:viewmodel.BernoulliTheoremCalViewModel",
                "B:CableSizeCal:viewmodel.CableSizeCalViewModel", "F:Events:app.ui.EventsViewModel",
                "K:OhmLaw:app.ui.OhmLawViewModel", "N:ResistanceCalc:app.ui.ResistanceCalcViewModel",
                "T:Calculator:app.viewmodel.CalculatorViewModel"};
        // Each letter defaults to CalculatorViewModelFactory plus the letter and to app.ui plus
        // the letter plus ViewModel, and a named entry for that letter replaces both. So K expects
        // OhmLawViewModelFactory to create app.ui.OhmLawViewModel, while C expects
        // CalculatorViewModelFactoryC to create app.ui.CViewModel.
        for (char letter : letters.toCharArray()) {
            String factoryName = "CalculatorViewModelFactory" + letter;
            String expected = "app.ui." + letter + "ViewModel";
            for (String name : named) {
                String[] parts = name.split(":");
                if (parts[0].charAt(0) == letter) {
                    factoryName = parts[1] + "ViewModelFactory";
                    expected = parts[2];
                }
            }
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) Class.forName("app.viewmodel." + factoryName)
                    .getConstructors()[0].newInstance(app, null);
            // The class passed to create is ViewModel itself, so each factory decides the type it
            // returns; assertSame compares the exact class.
            assertSame(Class.forName(expected), factory.create(ViewModel.class).getClass());
        }
    }
}
