/*
 * Maps a touch on this text view to a row of a bound RecyclerView. setRecyclerView must run first;
 * after that each touch or drag scrolls the list to the row at the same fraction of this view's
 * height and shows that row's first letter.
 */
package com.seltavik.ld.dict.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A strip beside a list: touching or dragging along it scrolls the list to the row at that height
 * and shows the first letter of that row's label.
 */
public class FastScroller extends AppCompatTextView {

    private RecyclerView recyclerView;
    private List<String> labels;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binds the list to scroll; labels holds one label per row, in adapter order.
     */
    public void setRecyclerView(RecyclerView recyclerView, List<String> labels) {
        this.recyclerView = recyclerView;
        this.labels = labels;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || labels.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setText("");
            return true;
        }
        // Scales the touch height to a row index: with 200 labels on a 1000 px strip, a touch at y
        // = 250 gives 250 / 1000 * 200 = 50.
        int position = (int) (event.getY() / getHeight() * labels.size());
        // A drag can go above the top (negative y) or reach the bottom edge, where the index would
        // equal the list size, so it is clamped.
        position = Math.max(0, Math.min(labels.size() - 1, position));
        recyclerView.scrollToPosition(position);
        String label = labels.get(position);
        // An empty label shows nothing, because substring(0, 1) would throw on it.
        setText(label.isEmpty() ? "" : label.substring(0, 1).toUpperCase());
        return true;
    }
}
