/*
 * Finds the quotes screen's search field, empty-state view and list once from the inflated root
 * and holds them as final fields for the activity to configure; no listeners or data are attached
 * here.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;

import bindings.LayoutBinding;

/**
 * Binding of activity_quotes_list: the views QuotesListActivity reads.
 */
public class QuotesListBinding extends LayoutBinding {

    public final EditText searchInput;
    public final View emptyView;
    public final RecyclerView quotesList;

    public QuotesListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        searchInput = root.findViewById(R.id.searchInput);
        emptyView = root.findViewById(R.id.emptyView);
        quotesList = root.findViewById(R.id.quotesList);
    }
}
