/*
 * Builds the settings screen. It inflates the layout, sets up the toolbar and gives it the
 * settings title, then fills the about row with the app's name and its installed version name.
 */
package com.allero.smartscan.activity.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.allero.idcard.R;
import com.allero.smartscan.base.BaseActivity;
import com.allero.smartscan.util.AppInfoUtil;
import com.allero.smartscan.util.ToolbarUtil;
import com.allero.smartscan.widget.AboutItemView;

/**
 * Settings screen: the app's name and version.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ToolbarUtil.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(R.string.setting);

        // The title is set before the version lookup, so the row still shows the app name if that
        // lookup fails.
        AboutItemView aboutItemView = findViewById(R.id.about_item_view);
        aboutItemView.setTitle(AppInfoUtil.getAppName(this));
        try {
            // The lookup is for this app's own package, so NameNotFoundException is not expected
            // here. If it does happen, the stack trace is printed and the row's content is left as
            // it was.
            aboutItemView.setContent(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
