/*
 * The view model reads the four band spinner positions and gives the screen one adapter per
 * spinner. It then pushes the decoded code through onCodeChanged, or a clear through reset.
 */
package app.callbacks;

import android.widget.ArrayAdapter;

import calc.ResistanceColorCode;

/**
 * The colour code screen as ResistanceCalcViewModel sees it: four band spinners, the result and
 * the clear.
 */
public interface ResistanceCalcView {

    int getFirstBandPosition();

    int getSecondBandPosition();

    int getThirdBandPosition();

    int getFourthBandPosition();

    void onCodeChanged(ResistanceColorCode code);

    /**
     * One adapter per band spinner, in the same band order as the position getters.
     */
    void setSpinnerAdapters(ArrayAdapter adapter1, ArrayAdapter adapter2, ArrayAdapter adapter3, ArrayAdapter adapter4);

    void reset();
}
