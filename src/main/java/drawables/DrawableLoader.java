/*
 * A single static helper that delegates to AppCompatResources, so vector and state-list drawables
 * resolve the same way on every API level.
 */
package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads drawables by id, selectors and vectors included, for the grid checkboxes.
 */
public class DrawableLoader {

    /** Returns the drawable with the given id, or null when it cannot be loaded. */
    public static Drawable loadDrawable(Context context, int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }
}
