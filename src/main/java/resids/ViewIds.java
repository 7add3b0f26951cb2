/*
 * Static aliases of R.id.toolbar and R.id.fast_scroller for screens to read.
 */
package resids;

import com.seltavik.ld.dict.R;

/**
 * View ids read by the screens that bind their layouts through data binding.
 */
public abstract class ViewIds {

    public static int toolbar = R.id.toolbar;
    public static int fast_scroller = R.id.fast_scroller;
}
