package app.callbacks;

/**
 * Lets EventsViewModel update the events page when the month changes.
 */
public interface EventsPageListener {

    /** Enables or disables the previous/next arrows for the given month (1 to 12). */
    void updateNavButtons(int currentMonth);

    /** Shows the name of the given month (1 to 12). */
    void onMonthChanged(int month);

    /** Shows the events of the current month again. */
    void onRefresh();
}
