/*
 * Wires the pictorial editor layout to a PictorialViewModel. The constructor finds the canvas,
 * panels, four image slots, text input and edit controls, then attaches listeners that forward
 * each tap or slider move to the view model. The listeners read the viewModel field only when they
 * fire, so setViewModel must be called before the user can touch anything; until then the field is
 * null and any event throws a NullPointerException.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.seltavik.ld.dict.R;

import bindings.LayoutBinding;

import app.pictorial.PictorialViewModel;

/**
 * Binding of activity_pictorials: the image slots, add-image, text, colour, size, remove, save
 * and share controls call the view model. statusView holds the text edit handles and
 * loaderLayout the add-image control.
 */
public class PictorialsBinding extends LayoutBinding {

    public final View backgroundImage;
    public final RelativeLayout canvasView;
    public final View firstPanel;
    public final View secondPanel;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final EditText inputText;
    public final View statusView;
    public final View loaderLayout;

    /**
     * Not final, because it is assigned after construction. Every listener below reads it at event
     * time.
     */
    private PictorialViewModel viewModel;

    public PictorialsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        backgroundImage = root.findViewById(R.id.pictorial_background);
        canvasView = root.findViewById(R.id.pictorial_canvas);
        firstPanel = root.findViewById(R.id.pictorial_first_panel);
        secondPanel = root.findViewById(R.id.pictorial_second_panel);
        imageOne = root.findViewById(R.id.pictorial_image_one);
        imageTwo = root.findViewById(R.id.pictorial_image_two);
        imageThree = root.findViewById(R.id.pictorial_image_three);
        imageFour = root.findViewById(R.id.pictorial_image_four);
        inputText = root.findViewById(R.id.pictorial_input_text);
        statusView = root.findViewById(R.id.pictorial_edit_handles);
        loaderLayout = root.findViewById(R.id.pictorial_add_image);
        setRootTag(root);

        // Each slot has its own view-model method, so the slot number comes from which ImageView
        // was tapped.
        imageOne.setOnClickListener(v -> viewModel.onSlot1Clicked());
        imageTwo.setOnClickListener(v -> viewModel.onSlot2Clicked());
        imageThree.setOnClickListener(v -> viewModel.onSlot3Clicked());
        imageFour.setOnClickListener(v -> viewModel.onSlot4Clicked());
        loaderLayout.setOnClickListener(v -> viewModel.onAddImageClicked());
        // These controls are found inline rather than kept as fields, since only their click
        // listeners are needed.
        root.findViewById(R.id.pictorial_add_text).setOnClickListener(v -> viewModel.addTextLayer());
        root.findViewById(R.id.pictorial_color).setOnClickListener(v -> viewModel.pickTextColor());
        root.findViewById(R.id.pictorial_remove).setOnClickListener(v -> viewModel.removeTextLayer());
        root.findViewById(R.id.pictorial_save).setOnClickListener(v -> viewModel.saveToGallery());
        root.findViewById(R.id.pictorial_share).setOnClickListener(v -> viewModel.sharePictorial());
        ((SeekBar) root.findViewById(R.id.pictorial_text_size)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change is forwarded as the raw progress value, including changes
                // made from code, because fromUser is not checked.
                viewModel.onTextSizeChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Replacing the model takes effect on the next event, since the listeners read this field each
     * time.
     */
    public void setViewModel(PictorialViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
