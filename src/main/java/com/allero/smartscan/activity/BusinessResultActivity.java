/*
 * Shows one business card record with the same edit, save and share flow as the bank result
 * screen. The record comes from the handed-data store under "business". Leaving edit mode copies
 * BusinessView's fields into the record, saves it and posts it on the EventBus. Share text is
 * built by the view itself.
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
import com.allero.ocr_base.LogUtil;
import com.allero.smartscan.base.BaseActivity;
import com.allero.smartscan.bean.BusinessRecorder;
import com.allero.smartscan.util.ShareHelper;
import com.allero.smartscan.util.ToolbarUtil;
import com.allero.smartscan.widget.business.BusinessView;

import org.greenrobot.eventbus.EventBus;

public class BusinessResultActivity extends BaseActivity {

    private static final String TAG = BusinessResultActivity.class.getSimpleName();
    @BindView(R.id.business_view)
    BusinessView businessView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private BusinessRecorder recorder;
    /**
     * Starts false, so the first tap on the edit item enters edit mode.
     */
    private boolean editing;


    private MenuItem.OnMenuItemClickListener menuItemListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.item_edit:
                    if (editing) {
                        item.setIcon(R.drawable.ic_edit_white_24px);
                        // The whole BusinessView is locked or unlocked through setEnabled, where
                        // the bank screen uses setAllDisable and setAllEnable.
                        businessView.setEnabled(false);
                        // The view's values are copied into the recorder before saveOrUpdate, so
                        // the stored and posted record reflect the edits.
                        businessView.updateRecorder(recorder);
                        recorder.saveOrUpdate();
                        EventBus.getDefault().post(recorder);
                        editing = false;
                        Toast.makeText(BusinessResultActivity.this, R.string.save_success, Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(BusinessResultActivity.this, R.string.enter_edit, Toast.LENGTH_SHORT).show();
                        editing = true;
                        item.setIcon(R.drawable.ic_done_white_24px);
                        businessView.setEnabled(true);
                    }
                    break;
                case R.id.item_share:
                    ShareHelper.share(BusinessResultActivity.this, getString(R.string.business_info), getShareText());
                    break;
                default:
                    break;
            }
            return false;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_result);
        ButterKnife.bind(this);
        ToolbarUtil.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(R.string.rec_result);
        recorder = (BusinessRecorder) takeHandedData("business");
        // Logging calls toString on the record, so onCreate needs a non-null BusinessRecorder
        // under "business".
        LogUtil.d(TAG, "onCreate =" + recorder.toString());
        businessView.setData(recorder);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Items go into the toolbar's menu, and the listeners are looked up there rather than on
        // the menu parameter.
        toolbar.inflateMenu(R.menu.edit_save_menu);
        toolbar.getMenu().findItem(R.id.item_edit).setOnMenuItemClickListener(menuItemListener);
        toolbar.getMenu().findItem(R.id.item_share).setOnMenuItemClickListener(menuItemListener);
        return true;
    }

    /**
     * Delegates to BusinessView.getShareString instead of formatting the recorder here, unlike
     * BankResultActivity.
     */
    private String getShareText() {
        return businessView.getShareString();
    }


}
