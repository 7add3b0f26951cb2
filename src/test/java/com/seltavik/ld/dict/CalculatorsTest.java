package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callbacks.GCallback;
import app.model.ResistanceColorCode;
import app.viewmodel.CalculatorViewModel;
import app.viewmodel.CalculatorViewModelFactoryT;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    @Test
    public void torqueAndForceThroughFactoryTAreReportedToTheCallback() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        GCallback callback = new GCallback() {
            public void onModelUpdated(ResistanceColorCode model) { calls.add("updated"); }
            public void reset() { calls.add("reset"); }
            public void resetForce() { calls.add("resetForce"); }
        };
        CalculatorViewModel viewModel = (CalculatorViewModel) new CalculatorViewModelFactoryT(app, callback).create(CalculatorViewModel.class);
        ResistanceColorCode model = new ResistanceColorCode();
        viewModel.init(app, model, "test");
        model.setTorqueFirstValue("2");
        model.setTorqueSecondValue("3.5");
        viewModel.calculateTorque();
        assertEquals("7.0 Nm", model.getTorqueResult());
        model.setForceFirstValue("1");
        model.setForceSecondValue("4");
        viewModel.calculateForce();
        assertEquals("0.25 N", model.getForceResult());
        assertEquals(List.of("updated", "updated"), calls);
    }

    @Test
    public void everyLetteredFactoryCreatesItsViewModel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String letters = "ABCDEFGHIJKLMNOPQRSTVWX";
        String[] named = {"A:viewmodel.BernoulliTheoremCalViewModel", "B:viewmodel.CableSizeCalViewModel",
                "F:app.ui.EventsViewModel", "K:app.ui.OhmLawViewModel", "N:app.ui.ResistanceCalcViewModel",
                "T:app.viewmodel.CalculatorViewModel"};
        for (char letter : letters.toCharArray()) {
            String expected = "app.ui." + letter + "ViewModel";
            for (String name : named) if (name.charAt(0) == letter) expected = name.substring(2);
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) Class.forName("app.viewmodel.CalculatorViewModelFactory" + letter)
                    .getConstructors()[0].newInstance(app, null);
            assertSame(Class.forName(expected), factory.create(ViewModel.class).getClass());
        }
    }
}
