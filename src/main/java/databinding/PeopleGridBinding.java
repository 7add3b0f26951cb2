/*
 * Looks up the people grid screen's background, search field and grid once from the inflated root
 * and keeps them as final fields; nothing else is attached here.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;

import bindings.LayoutBinding;

/**
 * Binding of activity_people_grid: the views PeopleGridActivity reads.
 */
public class PeopleGridBinding extends LayoutBinding {

    public final View backgroundImage;
    public final EditText searchInput;
    public final RecyclerView gridView;

    public PeopleGridBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        backgroundImage = root.findViewById(R.id.backgroundImage);
        searchInput = root.findViewById(R.id.searchInput);
        gridView = root.findViewById(R.id.gridView);
    }
}
