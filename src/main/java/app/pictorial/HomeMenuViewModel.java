/*
 * Supplies the home screen's three menu entries through a MenuAdapter and turns a tap on an entry
 * into launching the matching screen. init must run first: it keeps the Context, appends three
 * localized labels and builds the adapter, so getAdapter returns null before it. onMenuClick plays
 * a click animation from AppUtils, keeps the tapped view disabled while it runs, then starts an
 * activity picked by the tapped position.
 */
package app.pictorial;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.activity.PictorialsActivity;
import com.seltavik.ld.dict.activity.SelectNewsNameActivity;

import adapter.MenuAdapter;
import callback.ButtonClickCallback;
import app.database.AppUtils;
import app.resids.StringResourceIds;

import java.util.ArrayList;

public class HomeMenuViewModel extends AndroidViewModel {

    private Context context;
    private MenuAdapter adapter;
    /**
     * Raw list of label strings; their order defines the positions that onMenuClick switches on.
     */
    private ArrayList menuItems = new ArrayList();

    public HomeMenuViewModel(Application application) {
        super(application);
    }

    /**
     * Leaves adapter null while the list is empty; after init the list always holds at least three
     * labels.
     */
    private void buildAdapter() {
        if (menuItems.size() > 0)
            adapter = new MenuAdapter(context, menuItems);
    }

    public MenuAdapter getAdapter() {
        return adapter;
    }

    /**
     * The Context must be able to start activities, since onMenuClick calls startActivity on it.
     * Each call appends three labels to the same list and builds a fresh adapter over it.
     */
    public void init(Context context) {
        this.context = context;
        menuItems.add(context.getString(StringResourceIds.firstNewsPage));
        menuItems.add(context.getString(StringResourceIds.secondNewsPage));
        menuItems.add(context.getString(StringResourceIds.pictorialsPage));
        buildAdapter();
    }

    public void onMenuClick(View view, int position) {
        AppUtils.playClickAnimation(view, new ButtonClickCallback() {
            @Override
            public void onClickStart() {
                view.setEnabled(false);
            }

            @Override
            public void onClickEnd() {
                view.setEnabled(true);
                // Positions 0 and 1 both open SelectNewsNameActivity and 2 opens
                // PictorialsActivity, each with that position's label as the "pagename" extra; any
                // other position starts nothing.
                switch (position) {
                    case 0:
                        Intent intent1 = new Intent(context, SelectNewsNameActivity.class);
                        intent1.putExtra("pagename", context.getString(StringResourceIds.firstNewsPage));
                        // setFlags replaces all flags with single-top, so if that activity is
                        // already on top it receives the intent instead of a new copy being made.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent1);
                        break;
                    case 1:
                        Intent intent2 = new Intent(context, SelectNewsNameActivity.class);
                        intent2.putExtra("pagename", context.getString(StringResourceIds.secondNewsPage));
                        intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent2);
                        break;
                    case 2:
                        Intent intent3 = new Intent(context, PictorialsActivity.class);
                        intent3.putExtra("pagename", context.getString(StringResourceIds.pictorialsPage));
                        intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent3);
                        break;
                }
            }
        });
    }
}
