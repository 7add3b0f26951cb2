/*
 * Holds two literal layout identifiers and four values copied from R.layout, all as mutable static
 * ints assigned at class initialization.
 */
package app.resids;

public abstract class LayoutIds {

    public static int layoutA = 2130903040;
    public static int layoutB = 2130903042;
    public static int activity_people_grid = R.layout.activity_people_grid;
    public static int activity_pictorials = R.layout.activity_pictorials;
    public static int activity_power_factor = R.layout.activity_power_factor;
    public static int activity_quotes_list = R.layout.activity_quotes_list;
}
