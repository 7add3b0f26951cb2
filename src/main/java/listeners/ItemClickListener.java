/*
 * A single-method interface, so adapters can take a lambda for row taps.
 */
package listeners;

import android.view.View;

/**
 * A tap on a list row, with the row's adapter position.
 */
public interface ItemClickListener {

    void onItemClick(View view, int position);
}
