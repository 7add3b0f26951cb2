/*
 * Attribute id arrays, each followed by zero-based index fields into it: attrs_7f040169 has eight
 * entries, so its index fields run from 0 to 7, and attrs_7f0400b1 has two. Each index must match
 * its entry's position.
 */
package app.resids;

public abstract class StyleableResourceIds {
    public static int[] attrs_7f0400b1 = {2130968753, 2130968754};
    public static int attrs_7f0400b1_0 = 0;
    public static int attrs_7f0400b1_1 = 1;
    public static int[] attrs_7f040169 = {2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944};
    public static int attrs_7f040169_0 = 0;
    public static int attrs_7f040169_1 = 1;
    public static int attrs_7f040169_2 = 2;
    public static int attrs_7f040169_3 = 3;
    public static int attrs_7f040169_4 = 4;
    public static int attrs_7f040169_5 = 5;
    public static int attrs_7f040169_6 = 6;
    public static int attrs_7f040169_7 = 7;
    public static int[] attrs_7f04018b = {2130968971};
}
