/*
 * Shows historical events one month at a time through EventsViewModel. The view model is built by
 * a factory that receives this activity as its EventsPageListener. It then calls back into
 * updateNavButtons, onMonthChanged and onRefresh to drive the buttons, the month title and the
 * pager. Both navigation buttons pulse continuously from setup onward.
 */
package com.seltavik.ld.dict.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.ui.EventsViewModel;
import app.viewmodel.EventsViewModelFactory;
import app.callbacks.EventsPageListener;
import bindings.EventsBinding;
import analytics.AnalyticsTracker;

import app.resids.DrawableIds;
import app.resids.LayoutResourceIds;
import app.resids.StringIds;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

public class EventsForAllActivity extends ActionBarImplementation implements EventsPageListener {
    private EventsViewModel viewModel;
    private EventsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreenView();
        setupContent();
    }

    // lyfecycle methods below
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void setupContent() {
        // The factory is handed this activity as the listener, so the view model exists before
        // initFromIntent reads the extras.
        viewModel = new ViewModelProvider(this,new EventsViewModelFactory(getApplication(),this)).get(EventsViewModel.class);
        // DataBindingUtil sets the content view and returns the generated binding, so no separate
        // setContentView call is made.
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.activityEvents);
        // Update the toolbar title
        loadBannerAd(this, StringIds.bannerContainer); setupActionBar("Events", null, null, true);
        // handle extras
        viewModel.initFromIntent(this,getIntent());
        // The view model is bound after initFromIntent, so layout expressions see the values taken
        // from the intent.
        binding.setViewModel(viewModel);

        // pulsate
        pulseView(binding.nextButton);
        pulseView(binding.previousButton);
    }
    private void trackScreenView() {
        // Marks this as a non-home screen. An analytics failure is printed and ignored so the page
        // still opens.
        isHomeScreen = false;
        try {
            AnalyticsTracker.getInstance(this).trackScreen("Historical Events Detail Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void observeEvents(EventsViewModel viewModel) {
        // Each call registers one more observer with this activity as lifecycle owner, and
        // onRefresh calls it on every refresh.
        viewModel.getEvents().observe(this, events -> updateEvents(viewModel,(ArrayList) events));
    }
    private static void updateEvents(EventsViewModel viewModel, ArrayList events) {
        // A null emission is skipped, so the view model keeps its previous list.
        if(events!=null) viewModel.setEvents(events);
    }
    /**
     * Scales the view to 80% width and 90% height and back over 1.9 seconds, repeating forever.
     * The two animators share a duration, so they stay in step.
     */
    private void pulseView(View view) {
        // Animate on repeat
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.8f, 1f);
        scaleX.setDuration(1900);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.start();

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.9f, 1f);
        scaleY.setDuration(1900);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.start();
    }

    @Override
    public void updateNavButtons(int currentMonth) {
        // Months run from 1 to 12. At 1 only "previous" is disabled, at 12 only "next" is, and at
        // 6 both are enabled with their normal images.
        if (currentMonth == 1) {
            binding.previousButton.setEnabled(false);
            binding.previousButton.setImageResource(DrawableIds.previousDisabled);
        }
        else {
            binding.previousButton.setEnabled(true);
            binding.previousButton.setImageResource(DrawableIds.previous);
        }
        if (currentMonth == 12) {
            binding.nextButton.setEnabled(false);
            binding.nextButton.setImageResource(DrawableIds.nextDisabled);
        }
        else {
            binding.nextButton.setEnabled(true);
            binding.nextButton.setImageResource(DrawableIds.next);
        }
    }

    @Override
    public void onMonthChanged(int month) {
        DateFormatSymbols symbols = new DateFormatSymbols();
        // getMonths() is zero-based, so currentMonth 1 maps to index 0, January in the default
        // locale. The month argument itself is not read.
        String monthName = symbols.getMonths()[viewModel.currentMonth - 1];
        binding.monthTitle.setText(monthName);
    }

    @Override
    public void onRefresh() {
        observeEvents(viewModel);
        // After a refresh the pager returns to its first page.
        binding.eventsPager.setCurrentItem(0);
    }
}
