package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;

/**
 * Binding of activity_quotes_list: the views QuotesListActivity reads.
 */
public class QuotesListBinding extends ViewDataBinding {

    public final EditText searchInput;
    public final View emptyView;
    public final RecyclerView quotesList;

    public QuotesListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        searchInput = root.findViewById(R.id.searchInput);
        emptyView = root.findViewById(R.id.emptyView);
        quotesList = root.findViewById(R.id.quotesList);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
