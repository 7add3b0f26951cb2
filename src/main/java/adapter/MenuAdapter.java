/*
 * ArrayAdapter fills each shell_menu_item row with the entry's toString text.
 */
package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.seltavik.ld.dict.R;

import java.util.ArrayList;

/**
 * The home menu: one row per label.
 */
public class MenuAdapter extends ArrayAdapter<Object> {

    /**
     * The raw list is passed to ArrayAdapter<Object>, hence the suppressed unchecked warning.
     */
    @SuppressWarnings("unchecked")
    public MenuAdapter(Context context, ArrayList items) {
        super(context, R.layout.shell_menu_item, items);
    }
}
