/*
 * Shows each GridItem's name in a cell inflated from terms_grid_item and reports taps to the
 * ItemClickListener. The list is held by reference, so the caller changes it and then notifies the
 * adapter.
 */
package adapter;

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
import model.GridItem;

/**
 * Grid cells, one item's name each.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<GridItem> items;
    private final ItemClickListener listener;

    public GridAdapter(Context context, ArrayList<GridItem> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.terms_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameText.setText(items.get(position).getName());
        // The position is read when the tap happens, not captured at bind time, so a row moved or
        // removed since binding reports its present index. It can be RecyclerView.NO_POSITION
        // while a layout is pending.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView nameText;

        ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.nameText);
        }
    }
}
