/*
 * Gives the favorites screen typed access to its views, with the root itself being the
 * DrawerLayout. The nested NavigationLayoutBinding searches the same root for the navigation view,
 * so that view's id must be found anywhere in the whole hierarchy.
 */
package bindings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.dict.R;

/**
 * Binding of activity_favorites: the list, its loader, the toolbar and the drawer with the
 * included navigation layout.
 */
public class FavoritesBinding extends LayoutBinding {

    public final DrawerLayout drawerLayout;
    public final View toolbar;
    public final View backgroundImage;
    public final RecyclerView favoritesList;
    public final RelativeLayout loaderLayout;
    public final NavigationLayoutBinding navigationLayout;

    /**
     * The included navigation layout.
     */
    public static class NavigationLayoutBinding {

        public final NavigationView navigationView;

        /**
         * Takes the screen's root, not a separate included view, so the lookup spans the entire
         * layout.
         */
        NavigationLayoutBinding(View root) {
            navigationView = root.findViewById(R.id.navigationView);
        }
    }

    public FavoritesBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Throws ClassCastException unless the layout's root element is a DrawerLayout.
        drawerLayout = (DrawerLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        backgroundImage = root.findViewById(R.id.backgroundImage);
        favoritesList = root.findViewById(R.id.favoritesList);
        loaderLayout = root.findViewById(R.id.loaderLayout);
        navigationLayout = new NavigationLayoutBinding(root);
    }
}
