/*
 * Looks up the close button and five contact buttons once from the inflated root and exposes them
 * as final fields. It attaches no listeners and binds no data, so the activity using it wires
 * every click.
 */
package bindings;

import android.view.View;

import com.seltavik.ld.dict.R;

/**
 * Binding of activity_contact_us_options: the close button and the five contact buttons.
 */
public class ContactUsOptionsBinding extends LayoutBinding {
    public final View closeButton;
    public final View emailButton;
    public final View facebookButton;
    public final View twitterButton;
    public final View instagramButton;
    public final View tumblrButton;

    public ContactUsOptionsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null when the layout lacks an id, and that field then stays null.
        closeButton = root.findViewById(R.id.closeButton);
        emailButton = root.findViewById(R.id.emailButton);
        facebookButton = root.findViewById(R.id.facebookButton);
        twitterButton = root.findViewById(R.id.twitterButton);
        instagramButton = root.findViewById(R.id.instagramButton);
        tumblrButton = root.findViewById(R.id.tumblrButton);
    }
}
