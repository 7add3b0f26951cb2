package androidx.databinding;

/**
 * The component that data binding hands to bindings; the app's bindings need no adapters from it.
 */
public interface DataBindingComponent {
}
