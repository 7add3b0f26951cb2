/*
 * DataBindingUtil asks this mapper for a binding by layout id. Each known layout gets a new
 * hand-written binding built over the inflated root view, and any other id gets null. The
 * multi-view form uses only the first view, and the tag and BR-id lookups return nothing.
 */
package androidx.databinding;

import android.view.View;

import com.seltavik.ld.dict.R;

import bindings.PrNewsBinding;
import databinding.PictorialsBinding;
import bindings.BernoulliTheoremCalBinding;
import bindings.CableSizeCalBinding;
import bindings.OhmLawBinding;
import bindings.ResistanceCalcBinding;
import databinding.PowerFactorBinding;
import bindings.ContactUsOptionsBinding;
import bindings.EventsBinding;

/**
 * Hands DataBindingUtil the app's hand-written binding for each bound layout, as the data-binding
 * compiler's generated mapper would.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each check compares a generated R.layout id, so a newly bound layout needs its own line
        // here, or binding it yields null.
        if (layoutId == R.layout.activity_search) return new bindings.SearchBinding(component, view);
        if (layoutId == R.layout.activity_favorites) return new bindings.FavoritesBinding(component, view);
        if (layoutId == R.layout.activity_people_grid) return new databinding.PeopleGridBinding(component, view);
        if (layoutId == R.layout.activity_quotes_list) return new databinding.QuotesListBinding(component, view);
        if (layoutId == R.layout.activity_pictorials) return new PictorialsBinding(component, view);
        if (layoutId == R.layout.activity_pr_news) return new PrNewsBinding(component, view);
        if (layoutId == R.layout.activity_ohm_law_cal) return new OhmLawBinding(component, view);
        if (layoutId == R.layout.activity_power_factor) return new PowerFactorBinding(component, view);
        if (layoutId == R.layout.activity_cable_size_cal) return new CableSizeCalBinding(component, view);
        if (layoutId == R.layout.activity_bernoulli_theorem_cal) return new BernoulliTheoremCalBinding(component, view);
        if (layoutId == R.layout.activity_resistance_color_code) return new ResistanceCalcBinding(component, view);
        if (layoutId == R.layout.activity_events) return new EventsBinding(component, view);
        if (layoutId == R.layout.activity_contact_us_options) return new ContactUsOptionsBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array yields null; otherwise only the first root view is passed on to be bound.
        return views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 tells the caller that the tag matches no known layout.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR ids are mapped, so no name is returned.
        return null;
    }
}
