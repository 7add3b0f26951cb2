/*
 * A full-screen dialog whose only view is a ViewPager2 built in code. The adapter creates one
 * match-parent ImageView per path in the arguments and loads each image through
 * ActionBarImplementation.loadImage when its page is bound. The starting page comes from the same
 * arguments.
 */
package teldedor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.seltavik.ld.dict.activity.ActionBarImplementation;

import java.util.ArrayList;

/**
 * Shows the image files in "imagesurls" full screen, one per page, starting at "position".
 */
public class FullScreenImageDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the no-title fullscreen theme takes
        // effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Callers set the arguments just after show(), so they are read here, not earlier.
        ArrayList<String> imagePaths = requireArguments().getStringArrayList("imagesurls");
        ViewPager2 pager = new ViewPager2(requireContext());
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract.
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // requireActivity is called at bind time, so pages can bind only while the dialog
                // is attached.
                ActionBarImplementation.loadImage(requireActivity(), imagePaths.get(position), (ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return imagePaths.size();
            }
        });
        // Jumps straight to the chosen page with no animation, so the dialog opens on that image
        // instead of scrolling to it.
        pager.setCurrentItem(requireArguments().getInt("position"), false);
        return pager;
    }
}
