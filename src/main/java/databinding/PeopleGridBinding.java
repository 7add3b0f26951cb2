package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;

/**
 * Binding of activity_people_grid: the views PeopleGridActivity reads.
 */
public class PeopleGridBinding extends ViewDataBinding {

    public final View backgroundImage;
    public final EditText searchInput;
    public final RecyclerView gridView;

    public PeopleGridBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        backgroundImage = root.findViewById(R.id.backgroundImage);
        searchInput = root.findViewById(R.id.searchInput);
        gridView = root.findViewById(R.id.gridView);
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
