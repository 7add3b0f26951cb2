/*
 * A URLSpan subclass that keeps the URL and overrides nothing, so clicks get URLSpan's own
 * handling.
 */
package app.common;

import android.text.style.URLSpan;

/**
 * A link span put in place of the URLSpans of entered text, so the app handles their clicks.
 */
public class UrlClickSpan extends URLSpan {

    public UrlClickSpan(String url) {
        super(url);
    }
}
