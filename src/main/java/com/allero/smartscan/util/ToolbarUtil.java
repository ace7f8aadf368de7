/*
 * Installs a toolbar as an activity's action bar with white title text; setupToolbar also adds a
 * back icon that finishes the activity when tapped.
 */
package com.allero.smartscan.util;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.allero.idcard.R;

public class ToolbarUtil {
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(activity.getResources().getColor(R.color.whiteColor));
        toolbar.setNavigationIcon(R.mipmap.ic_back_white_36px);
        // The navigation button closes the whole activity rather than popping a fragment back
        // stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public static void initToolbarTitle(AppCompatActivity activity, Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(activity.getResources().getColor(R.color.whiteColor));
    }
}
