/*
 * Binds each result's term into a terms_search_item row through QuotesAdapter.highlight, so every
 * case-insensitive match of searchText is marked. Taps go to the listener with the row's current
 * adapter position.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;

import java.util.ArrayList;

import adapter.QuotesAdapter;
import listeners.ItemClickListener;
import model.TermItem;

/**
 * Search results, one term a row, with the searched text highlighted.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    private final Context context;
    /**
     * A raw list; each element is cast to TermItem when bound, so it must hold only TermItems.
     */
    private final ArrayList terms;
    private final String searchText;
    private final ItemClickListener listener;

    public SearchResultAdapter(Context context, ArrayList terms, String searchText, ItemClickListener listener) {
        this.context = context;
        this.terms = terms;
        this.searchText = searchText;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.terms_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An empty searchText leaves the term unmarked.
        holder.termText.setText(QuotesAdapter.highlight(context, ((TermItem) terms.get(position)).getTerm(), searchText));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return terms.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView termText;

        ViewHolder(View view) {
            super(view);
            termText = view.findViewById(R.id.termText);
        }
    }
}
