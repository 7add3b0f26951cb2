/*
 * Holds a single literal style identifier in a mutable static int.
 */
package app.resids;

public abstract class StyleIds {

    public static int styleA = 2131361792;
}
