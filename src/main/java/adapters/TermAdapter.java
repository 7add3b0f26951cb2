/*
 * Binds each favourite TermItem's term into a terms_term_item row that has a delete view. A tap on
 * the row goes to onItemClick and a tap on the delete view to onDeleteClick, both with the row's
 * current adapter position. The adapter only reports taps: removing the entry from the list and
 * notifying the adapter are left to the listener.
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

import listeners.ItemClickListener;
import model.TermItem;

/**
 * Favourite terms, one row each, with a delete button.
 */
public class TermAdapter extends RecyclerView.Adapter<TermAdapter.ViewHolder> {

    /**
     * A tap on a row or on its delete button.
     */
    public interface TermAdapterListener extends ItemClickListener {

        void onDeleteClick(View view, int position);
    }

    private final Context context;
    /**
     * A raw list; elements are cast to TermItem when bound.
     */
    private final ArrayList terms;
    private final TermAdapterListener listener;

    public TermAdapter(Context context, ArrayList terms, TermAdapterListener listener) {
        this.context = context;
        this.terms = terms;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.terms_term_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.termText.setText(((TermItem) terms.get(position)).getTerm());
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getBindingAdapterPosition()));
        // The delete view has its own click listener, so its taps reach onDeleteClick and not the
        // row's onItemClick.
        holder.deleteButton.setOnClickListener(v -> listener.onDeleteClick(v, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return terms.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView termText;
        final View deleteButton;

        ViewHolder(View view) {
            super(view);
            termText = view.findViewById(R.id.termText);
            deleteButton = view.findViewById(R.id.deleteButton);
        }
    }
}
