/*
 * onCreate builds the content in code: a horizontal LinearLayout of square swatch views, with the
 * initial colour followed by seven fixed ones. Tapping a swatch passes its ARGB colour to the
 * listener and then dismisses the dialog.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows a row of colour swatches, the initial colour first, and hands the tapped colour to its
 * listener.
 */
public class ColorPickerDialog extends Dialog {

    /**
     * Receives the chosen ARGB colour.
     */
    public interface OnColorChangedListener {
        void colorChanged(int color);
    }

    private final int initialColor;
    private final OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int initialColor, OnColorChangedListener listener) {
        super(context);
        this.initialColor = initialColor;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int[] colors = {initialColor, Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};
        // 36 dp converted to pixels with the display density and truncated; for example, at
        // density 2.0 the swatches are 72 px squares and the row padding is 18 px.
        int size = (int) (36 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(getContext());
        row.setPadding(size / 4, size / 4, size / 4, size / 4);
        for (int color : colors) {
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // These margins are raw pixels and are not scaled by density.
            params.setMargins(2, 2, 2, 2);
            row.addView(swatch, params);
            // Each lambda captures its own colour, since the enhanced-for variable is a fresh
            // variable on every iteration.
            swatch.setOnClickListener(v -> {
                listener.colorChanged(color);
                dismiss();
            });
        }
        setContentView(row);
    }
}
