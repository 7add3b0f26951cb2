/*
 * Drives a month-by-month events pager. An Intent picks the starting month, and the previous and
 * next buttons step it. Every change reloads that month's Timeline terms into a LiveData, then
 * tells the listener to update its buttons and month and to refresh. The nested adapter draws
 * TermItem pages, but it receives data only through setEvents, separately from the LiveData.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.EventsPageListener;
import app.database.LocalDataStore;
import app.database.WordRepository;

import model.TermItem;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Holds the month shown on the events page (1 to 12, no wrap-around) and that month's events.
 */
public class EventsViewModel extends AndroidViewModel {

    /**
     * The field is public and mutable. Previous and next clicks never move it below 1 or above 12,
     * but initFromIntent takes whatever the extra holds.
     */
    public int currentMonth;
    private EventsPageListener listener;
    private final MutableLiveData<List> events = new MutableLiveData<>();
    private final EventsAdapter adapter = new EventsAdapter();

    public EventsViewModel(Application application, EventsPageListener listener) {
        super(application);
        this.listener = listener;
    }

    /** Starts at the "month" extra (1 to 12), or at the current month when it is missing. */
    public void initFromIntent(Context context, Intent intent) {
        // Calendar.MONTH counts from 0, so the +1 turns January's 0 into 1.
        currentMonth = intent.getIntExtra("month", Calendar.getInstance().get(Calendar.MONTH) + 1);
        showMonth();
    }

    public void onPreviousClicked() {
        // At month 1 a previous click does nothing: no reload and no listener call. Month 12
        // behaves the same for next.
        if (currentMonth > 1) {
            currentMonth--;
            showMonth();
        }
    }

    public void onNextClicked() {
        if (currentMonth < 12) {
            currentMonth++;
            showMonth();
        }
    }

    private void showMonth() {
        // The LiveData is set before the listener hears of the change, so a listener that reads
        // getEvents already sees the new month's list.
        events.setValue(loadEvents(currentMonth));
        listener.updateNavButtons(currentMonth);
        listener.onMonthChanged(currentMonth);
        listener.onRefresh();
    }

    /**
     * The Timeline category's words whose term names the month in English (e.g. "July 4, 1776"
     * belongs to July), in the category's order.
     */
    private ArrayList loadEvents(int month) {
        // getMonths is zero-based, so month 7 reads index 6, "July". A month outside 1 to 12 would
        // index out of range here.
        String monthName = new DateFormatSymbols(Locale.ENGLISH).getMonths()[month - 1];
        ArrayList monthEvents = new ArrayList<TermItem>();
        // The terms are fetched again on every call; nothing is cached in this class.
        ArrayList terms = WordRepository.getInstance().getTermsByIds(LocalDataStore.getInstance().getWordIdsForTimeline());
        for (Object term : terms) {
            // A case-sensitive substring test: a term counts if the English month name appears
            // anywhere in it.
            if (((TermItem) term).getTerm().contains(monthName)) {
                monthEvents.add(term);
            }
        }
        return monthEvents;
    }

    public LiveData<List> getEvents() {
        return events;
    }

    /** Shows the given events in the pager, one page each. */
    public void setEvents(ArrayList events) {
        // This only feeds the adapter. showMonth updates the LiveData, not the adapter, so the
        // pager changes only when this method is called.
        adapter.setEvents(events);
    }

    public EventsAdapter getAdapter() {
        return adapter;
    }

    /** One page per event, showing its term and meaning. */
    public static class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList events = new ArrayList();

        /**
         * Keeps the given list reference itself, then rebinds every page.
         */
        void setEvents(ArrayList events) {
            this.events = events;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View page = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // ViewPager2 needs every page to fill it.
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the page.
            return new RecyclerView.ViewHolder(page) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each entry must be a TermItem, or this cast throws.
            TermItem event = (TermItem) events.get(position);
            ((TextView) holder.itemView).setText(event.getTerm() + "\n\n" + event.getMeaning());
        }

        @Override
        public int getItemCount() {
            return events.size();
        }
    }
}
