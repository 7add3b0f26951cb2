/*
 * Declares what a view model may ask of its screen: read and replace the input text, report that
 * text was added, launch the gallery or camera picker with a request code, and show or hide the
 * edit handles, the add-image control, the frames and the images, or look up an image view and its
 * id.
 */
package app.listeners;

import android.content.Intent;
import android.text.Editable;
import android.widget.ImageView;

/**
 * The screen behind PictorialViewModel: it owns the views and starts the pickers. Numbers 1 to 4
 * name the image views and 1 and 2 the frames; other numbers are ignored.
 */
public interface PictorialHost {

    Editable getInputText();

    void setInputText(String text);

    void onTextAdded();

    void startGalleryForResult(Intent intent, int code);

    void startCameraForResult(Intent intent, int code);

    void setEditHandlesVisible(boolean visible);

    void setAddImageVisible(boolean visible);

    void setFrameVisible(int frame, boolean visible);

    void setImageVisible(int image, boolean visible);

    int getImageViewId(int image);

    ImageView getImageView(int image);
}
