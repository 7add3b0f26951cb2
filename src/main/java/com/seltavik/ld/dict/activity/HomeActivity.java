/*
 * On create it first checks that the app was started through SplashActivity. It then fills the
 * menu list from HomeMenuViewModel's adapter and wires up the drawer through
 * setupToolbarWithDrawer. Setting isHomeScreen makes ActionBarImplementation turn Back into the
 * exit dialog.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.SplashActivity;

import app.database.AppUtils;
import app.pictorial.HomeMenuViewModel;

/**
 * The home screen: the three menu entries of HomeMenuViewModel and the drawer with the other
 * screens. Back here asks whether to leave the app.
 */
public class HomeActivity extends ActionBarImplementation {

    private HomeMenuViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initialize();
        // launchState is still 0 when the process started directly at this screen. In that case
        // the launch is redone from the splash screen, and the return stops this instance before
        // it touches any views.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartFromSplash(this);
            finish();
            return;
        }
        setContentView(R.layout.shell_activity_home);
        isHomeScreen = true;
        // The view model outlives a recreated screen such as after rotation, so its existing
        // adapter is reused.
        viewModel = new ViewModelProvider(this).get(HomeMenuViewModel.class);
        // init appends the entries on every call, so it runs once per view model.
        if (viewModel.getAdapter() == null) {
            viewModel.init(this);
        }
        ListView menu = (ListView) findViewById(R.id.shell_home_menu);
        menu.setAdapter(viewModel.getAdapter());
        menu.setOnItemClickListener((parent, view, position, id) -> viewModel.onMenuClick(view, position));
        setupToolbarWithDrawer(getString(R.string.app_name), (Toolbar) findViewById(R.id.toolbar),
                (DrawerLayout) findViewById(R.id.shell_home_drawer), true,
                (NavigationView) findViewById(R.id.shell_home_navigation));
    }
}
