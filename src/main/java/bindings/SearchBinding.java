package bindings;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;

/**
 * Binding of activity_search: the views SearchActivity reads.
 */
public class SearchBinding extends ViewDataBinding {

    public final View backgroundImage;
    public final EditText searchInput;
    public final View clearButton;
    public final View contributeButton;
    public final View noResultView;
    public final RecyclerView resultsList;

    public SearchBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        backgroundImage = root.findViewById(R.id.backgroundImage);
        searchInput = root.findViewById(R.id.searchInput);
        clearButton = root.findViewById(R.id.clearButton);
        contributeButton = root.findViewById(R.id.contributeButton);
        noResultView = root.findViewById(R.id.noResultView);
        resultsList = root.findViewById(R.id.resultsList);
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
