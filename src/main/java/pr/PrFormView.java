/*
 * Observable form state. Each setter stores its value and calls notifyChange, which tells bound
 * views that every property may have changed, so the whole form is re-read after any single edit.
 * All fields start as empty strings rather than null, so readers need no null check before the
 * first edit.
 */
package pr;

import androidx.databinding.BaseObservable;

/**
 * The PR form's fields, bound two-way into the PR news layout. The date is also the note that is
 * saved to the dateline.
 */
public class PrFormView extends BaseObservable {

    private String detail = "";
    private String title = "";
    private String link = "";
    private String source = "";
    private String date = "";

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
        // notifyChange, not a per-field notification, is called in every setter, so no field needs
        // its own bindable id.
        notifyChange();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange();
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
        notifyChange();
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
        notifyChange();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        notifyChange();
    }
}
