/*
 * Adapts ViewDataBinding to bindings that set their views by hand: it registers no observable
 * fields, accepts no variables, never reports pending work, and turns invalidateAll into a direct
 * executeBindings call. Subclasses override executeBindings and call it themselves when their
 * model changes.
 */
package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written bindings: they bind no variables or observable fields through data
 * binding, so each one only sets its views in executeBindings.
 */
public abstract class LayoutBinding extends ViewDataBinding {

    protected LayoutBinding(Object bindingComponent, View root) {
        // The 0 reserves no observable-field slots, matching the empty onFieldChange.
        super(bindingComponent, root, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false asks the framework for no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Runs synchronously on the caller's thread instead of scheduling a later pass.
        executeBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
