/*
 * Exposes R.integer.grid_columns as a static field for screens to read.
 */
package resids;

import com.seltavik.ld.dict.R;

/**
 * Integer resources read by the screens.
 */
public abstract class IntegerIds {

    public static int grid_columns = R.integer.grid_columns;
}
