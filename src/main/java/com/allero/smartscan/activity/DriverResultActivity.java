/*
 * Shows a recognized driver's licence record handed over under "driver" and lets the user edit,
 * save and share it. The toolbar's edit item toggles the editing flag. The first tap unlocks the
 * view; the next copies the view's fields into the record, saves it and posts it on the default
 * EventBus. Share sends the view's text through ShareHelper.
 */
package com.allero.smartscan.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.idcard.R;
import com.allero.smartscan.base.BaseActivity;
import com.allero.smartscan.bean.DriverRecorder;
import com.allero.smartscan.util.ShareHelper;
import com.allero.smartscan.util.ToolbarUtil;
import com.allero.smartscan.widget.driver.DriverView;

import org.greenrobot.eventbus.EventBus;

public class DriverResultActivity extends BaseActivity {
    @BindView(R.id.driver_view)
    DriverView driverView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private DriverRecorder recorder;

    /**
     * False while the view is read-only, and true between the two taps of the edit item.
     */
    private boolean editing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_result);
        ButterKnife.bind(this);
        ToolbarUtil.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(R.string.rec_result);
        recorder = (DriverRecorder) takeHandedData("driver");
        driverView.setData(recorder);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The toolbar's own menu is filled here and both items get the shared listener; returning
        // true lets the menu be shown.
        toolbar.inflateMenu(R.menu.edit_save_menu);
        toolbar.getMenu().findItem(R.id.item_edit).setOnMenuItemClickListener(menuListener);
        toolbar.getMenu().findItem(R.id.item_share).setOnMenuItemClickListener(menuListener);
        return true;
    }

    private MenuItem.OnMenuItemClickListener menuListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.item_edit:
                    if (editing) {
                        item.setIcon(R.drawable.ic_edit_white_24px);
                        driverView.setEnable(false);
                        // Copying the fields into the record must come before saveOrUpdate, or the
                        // stored and posted record would still hold the recognized values.
                        driverView.updateRecorder(recorder);
                        recorder.saveOrUpdate();
                        // Posting after saving gives any EventBus subscriber the edited record as
                        // it was stored.
                        EventBus.getDefault().post(recorder);
                        editing = false;
                        Toast.makeText(DriverResultActivity.this, R.string.save_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(DriverResultActivity.this, R.string.enter_edit, Toast.LENGTH_SHORT).show();
                        editing = true;
                        item.setIcon(R.drawable.ic_done_white_24px);
                        driverView.setEnable(true);
                    }
                    break;
                case R.id.item_share:
                    ShareHelper.share(DriverResultActivity.this, getString(R.string.idcard_info), getShareString());
                    break;
            }
            // Returning false leaves the click unconsumed, so the framework may still apply its
            // default handling for the item.
            return false;
        }
    };

    private String getShareString() {
        return driverView.getShareString();
    }
}
