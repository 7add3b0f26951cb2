/*
 * Turns a grid tap into the detail screen. PeopleGridActivity makes one launcher for each tap and
 * passes it to the click animation. onClickStart clears the activity's clickEnabled flag so that
 * further taps are ignored. onClickEnd sets the flag again and starts the detail activity with the
 * shown ids, the tapped position, a title and the data set name.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;

import callback.ButtonClickCallback;
import com.seltavik.ld.dict.archit.ui.activities.TermsDetailActivity;

// Opens the detail page of the tapped grid item once the click animation ends.
class FeatureDetailLauncher implements ButtonClickCallback {
        final int position;
        final PeopleGridActivity activity;

        FeatureDetailLauncher(PeopleGridActivity activity, int position) {
            this.activity = activity;
            this.position = position;
        }

        @Override
        public void onClickStart() {
            activity.clickEnabled = false;
        }

        @Override
        public void onClickEnd() {
            activity.clickEnabled = true;
            Intent intent = new Intent(activity, TermsDetailActivity.class);
            intent.putExtra("fromPage", "GridView Page");
            // The id list holds only the items on screen, in display order, so position indexes
            // the search results whenever a search is active.
            intent.putIntegerArrayListExtra("usp_detail_term_ids", activity.termIds);
            intent.putExtra("usp_detail_term_pos", position);
            intent.putExtra("usp_detail_title", activity.title + " Details");
            intent.putExtra("usp_data_set_name", activity.dataSetName);
            activity.startActivity(intent);
        }
    }
