/*
 * Fills one android.R.layout.simple_list_item_1 row per name; the list is used in place, not
 * copied.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Lists saved breaking-news or PR names, one plain text row per name.
 */
public class NewsNameAdapter extends ArrayAdapter<String> {

    public NewsNameAdapter(Context context, ArrayList<String> names) {
        super(context, android.R.layout.simple_list_item_1, names);
    }
}
