/*
 * Binds each TermItem's quote and author into terms_quote_item rows and reports row taps to the
 * listener with the row's current position. When doHighlight is set, both texts pass through the
 * static highlight. That method marks every case-insensitive match of searchText with a coloured
 * background span. SearchResultAdapter reuses it for terms.
 */
package adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;

import java.util.ArrayList;

import listeners.ItemClickListener;
import model.TermItem;

/**
 * Quotes with their authors; while searching, the searched text is highlighted in both.
 */
public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<TermItem> quotes;
    private final boolean doHighlight;
    private final String searchText;
    private final ItemClickListener listener;

    /**
     * categoryId is the quotes category the rows come from; the rows themselves do not need it.
     */
    public QuotesAdapter(Context context, ArrayList<TermItem> quotes, boolean doHighlight, String searchText,
                         int categoryId, ItemClickListener listener) {
        this.context = context;
        this.quotes = quotes;
        this.doHighlight = doHighlight;
        this.searchText = searchText;
        this.listener = listener;
    }

    /**
     * The text with every case-insensitive occurrence of searchText given a highlight background.
     */
    public static CharSequence highlight(Context context, String text, String searchText) {
        SpannableString highlighted = new SpannableString(text);
        // An empty search would match at every index without the loop advancing, so the plain text
        // is returned before the loop.
        if (searchText.isEmpty()) {
            return highlighted;
        }
        // Both strings are lowered so indexOf finds matches whatever their case; the indices found
        // are applied to the original text.
        String lowerText = text.toLowerCase();
        String lowerSearch = searchText.toLowerCase();
        // Each next search starts after the end of the previous match, so matches never overlap.
        // For example, 'aa' in 'aaaa' is found at 0, then searching from 2 finds 2, then searching
        // from 4 finds nothing: the spans are 0–2 and 2–4.
        for (int start = lowerText.indexOf(lowerSearch); start >= 0;
             start = lowerText.indexOf(lowerSearch, start + lowerSearch.length())) {
            // Each match gets its own span object, because setting one span instance a second time
            // would move it rather than add another.
            highlighted.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.terms_highlight)),
                    start, start + lowerSearch.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return highlighted;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.terms_quote_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TermItem quote = quotes.get(position);
        // With highlighting off, the empty string is passed, which highlight returns unmarked.
        String highlightText = doHighlight ? searchText : "";
        holder.quoteText.setText(highlight(context, quote.getQuote(), highlightText));
        holder.authorText.setText(highlight(context, quote.getAuthor(), highlightText));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView quoteText;
        final TextView authorText;

        ViewHolder(View view) {
            super(view);
            quoteText = view.findViewById(R.id.quoteText);
            authorText = view.findViewById(R.id.authorText);
        }
    }
}
