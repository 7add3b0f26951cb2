/*
 * Holds the events screen's header and pager views with no model state of its own; setViewModel
 * connects both arrows and the pager adapter to the given view model in one step.
 */
package bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.EventsViewModel;

import com.seltavik.ld.dict.R;

/**
 * Binding of activity_events: the month title, the previous/next arrows and the events pager.
 */
public class EventsBinding extends LayoutBinding {
    public final ImageButton previousButton;
    public final ImageButton nextButton;
    public final TextView monthTitle;
    public final ViewPager2 eventsPager;

    public EventsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        previousButton = root.findViewById(R.id.previousButton);
        nextButton = root.findViewById(R.id.nextButton);
        monthTitle = root.findViewById(R.id.monthTitle);
        eventsPager = root.findViewById(R.id.eventsPager);
    }

    /** Wires the arrows to the view model's month steps and the pager to its events. */
    public void setViewModel(EventsViewModel viewModel) {
        // The lambdas capture the view model passed in; calling setViewModel again replaces both
        // listeners and the adapter.
        previousButton.setOnClickListener(v -> viewModel.onPreviousClicked());
        nextButton.setOnClickListener(v -> viewModel.onNextClicked());
        // The pager shows whatever the view model's adapter supplies, so page content changes
        // through that adapter rather than through this binding.
        eventsPager.setAdapter(viewModel.getAdapter());
    }
}
