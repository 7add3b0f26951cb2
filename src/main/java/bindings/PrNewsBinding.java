/*
 * Two-way binding for the press-release editor that extends ViewDataBinding directly so it can
 * observe the form object. Edits flow from the four inputs through WriteBack into the PrFormView
 * and then notify the view model; changes to the form come back through onFieldChange and
 * executeBindings, which rewrites only views whose text differs, so the two directions do not feed
 * each other. The date and save buttons forward to the view model and do nothing until one is set.
 */
package bindings;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.R;

import app.pictorial.PrEditViewModel;
import pr.PrFormView;

/**
 * Binding of activity_pr_news: the inputs write back into the form and show its changes; the
 * detail input, date button and save button call the view model. formLayout is the counter.
 */
public class PrNewsBinding extends ViewDataBinding {

    public final View backgroundLayout;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final TextView formLayout;
    private final EditText sourceInput;
    private final Button dateButton;
    private final Button saveButton;

    private PrFormView formData;
    private PrEditViewModel viewModel;

    public PrNewsBinding(Object bindingComponent, View root) {
        // Reserves one observable slot, the local field id 0 that setFormData registers the form
        // under.
        super(bindingComponent, root, 1);
        backgroundLayout = root.findViewById(R.id.pr_background);
        firstInput = root.findViewById(R.id.pr_detail_input);
        secondInput = root.findViewById(R.id.pr_title_input);
        thirdInput = root.findViewById(R.id.pr_link_input);
        sourceInput = root.findViewById(R.id.pr_source_input);
        formLayout = root.findViewById(R.id.pr_char_count);
        dateButton = root.findViewById(R.id.pr_date_button);
        saveButton = root.findViewById(R.id.pr_save_button);
        // Tags the root with this binding so data binding can find it again from the view.
        setRootTag(root);

        // The number picks the form field the watcher writes: 0 detail, 1 title, 2 link, 3 source.
        firstInput.addTextChangedListener(new WriteBack(0));
        secondInput.addTextChangedListener(new WriteBack(1));
        thirdInput.addTextChangedListener(new WriteBack(2));
        sourceInput.addTextChangedListener(new WriteBack(3));
        // Clicks before setViewModel are ignored rather than failing.
        dateButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.onDateButtonClick();
            }
        });
        saveButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.save();
            }
        });
    }

    public void setFormData(PrFormView formData) {
        this.formData = formData;
        // Registers formData in slot 0 so its change notifications reach onFieldChange; a null
        // form unregisters the previous one.
        updateRegistration(0, formData);
        // Shows the new form at once instead of waiting for its first change.
        executeBindings();
    }

    public void setViewModel(PrEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Shows the form's values in the views that do not already hold them.
     */
    @Override
    protected void executeBindings() {
        if (formData == null) {
            return;
        }
        show(firstInput, formData.getDetail());
        show(secondInput, formData.getTitle());
        show(thirdInput, formData.getLink());
        show(sourceInput, formData.getSource());
        // The date is shown on the button's own label and has no watcher, so it only flows from
        // form to view.
        show(dateButton, formData.getDate());
    }

    private static void show(TextView view, String value) {
        // TextUtils.equals compares content and treats two nulls as equal, so an unchanged value
        // leaves the view, its cursor and its watcher untouched.
        if (!TextUtils.equals(view.getText(), value)) {
            view.setText(value);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change to the form refreshes all five views here, so false is returned to ask the
        // framework for no further rebind.
        executeBindings();
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        executeBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Copies an input's text into its form field, then tells the view model: the detail
     * (field 0) updates the counter, the title marks the description changed, the rest an edit.
     */
    private final class WriteBack implements TextWatcher {
        /**
         * Which form field this watcher writes; any value other than 0, 1 or 2 is treated as the
         * source.
         */
        private final int field;

        WriteBack(int field) {
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text typed before setFormData is neither stored nor reported to the view model.
            if (formData == null) {
                return;
            }
            String text = s.toString();
            if (field == 0) {
                // The equality check ends the loop: when executeBindings has just set this text,
                // the form already holds it and is not set again.
                if (!text.equals(formData.getDetail())) {
                    formData.setDetail(text);
                }
            } else if (field == 1) {
                if (!text.equals(formData.getTitle())) {
                    formData.setTitle(text);
                }
            } else if (field == 2) {
                if (!text.equals(formData.getLink())) {
                    formData.setLink(text);
                }
            } else if (!text.equals(formData.getSource())) {
                formData.setSource(text);
            }
            // The view model is told about every text change, even when the form value was already
            // equal.
            if (viewModel == null) {
                return;
            }
            // Fields 2 and 3 both end in markEdited.
            if (field == 0) {
                viewModel.onTextChanged();
            } else if (field == 1) {
                viewModel.onDescriptionChanged();
            } else {
                viewModel.markEdited();
            }
        }
    }
}
