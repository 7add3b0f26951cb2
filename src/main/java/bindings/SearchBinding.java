/*
 * Finds the search screen's six views once at construction and exposes them as final fields for
 * SearchActivity to wire. No listeners, model or bound values live here, and executeBindings keeps
 * LayoutBinding's empty body.
 */
package bindings;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;

/**
 * Binding of activity_search: the views SearchActivity reads.
 */
public class SearchBinding extends LayoutBinding {

    public final View backgroundImage;
    public final EditText searchInput;
    public final View clearButton;
    public final View contributeButton;
    public final View noResultView;
    public final RecyclerView resultsList;

    public SearchBinding(Object bindingComponent, View root) {
        // A missing id leaves its field null; lookups are not repeated later.
        super(bindingComponent, root);
        backgroundImage = root.findViewById(R.id.backgroundImage);
        searchInput = root.findViewById(R.id.searchInput);
        clearButton = root.findViewById(R.id.clearButton);
        contributeButton = root.findViewById(R.id.contributeButton);
        noResultView = root.findViewById(R.id.noResultView);
        resultsList = root.findViewById(R.id.resultsList);
    }
}
