package androidx.databinding;

import android.view.View;

import com.seltavik.ld.dict.R;

import bindings.ContactUsOptionsBinding;
import bindings.EventsBinding;
import bindings.PrNewsBinding;
import databinding.PictorialsBinding;

/**
 * Hands DataBindingUtil the app's hand-written binding for each bound layout, as the data-binding
 * compiler's generated mapper would.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_events) return new EventsBinding(component, view);
        if (layoutId == R.layout.activity_contact_us_options) return new ContactUsOptionsBinding(component, view);
        if (layoutId == R.layout.activity_pictorials) return new PictorialsBinding(component, view);
        if (layoutId == R.layout.activity_pr_news) return new PrNewsBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
