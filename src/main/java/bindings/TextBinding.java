/*
 * Helpers behind the hand-written two-way bindings: setText pushes model text into a view only
 * when it differs, and bind attaches a watcher that hands every finished edit to a Setter.
 * Skipping equal text is what stops a loop, since setText would otherwise fire the watcher, which
 * would write the same value back.
 */
package bindings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The two halves of a two-way text binding for the hand-written bindings: model text into a view,
 * and every edit of an EditText into a model setter.
 */
public class TextBinding implements TextWatcher {

    /** Receives the edited text. */
    public interface Setter {
        void set(String text);
    }

    private final Setter setter;

    private TextBinding(Setter setter) {
        this.setter = setter;
    }

    /** Shows text in view unless it already shows it, so an edit is not written back over itself. */
    public static void setText(TextView view, String text) {
        // A null model value compares as empty, so null over an empty view does nothing; likewise
        // "12" over a view already showing "12".
        if (!view.getText().toString().equals(text == null ? "" : text)) view.setText(text);
    }

    public static void bind(EditText view, Setter setter) {
        // Each call adds a new watcher; binding the same view twice makes every edit reach both
        // setters.
        view.addTextChangedListener(new TextBinding(setter));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires after each change, including ones made through setText, so the setter sees every
        // intermediate string.
        setter.set(s.toString());
    }
}
