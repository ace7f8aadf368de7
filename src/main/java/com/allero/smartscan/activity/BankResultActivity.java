/*
 * Shows one bank card record and lets the user edit, save and share it. onCreate takes the record
 * from the handed-data store under "bank" and gives it to BankView. The toolbar's edit item
 * toggles the view between locked and editable. Leaving edit mode copies the view's fields into
 * the record, persists it and posts it on the default EventBus.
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
import com.allero.smartscan.bean.BankRecorder;
import com.allero.smartscan.util.ShareHelper;
import com.allero.smartscan.util.ToolbarUtil;
import com.allero.smartscan.widget.bank.BankView;

import org.greenrobot.eventbus.EventBus;

public class BankResultActivity extends BaseActivity {

    @BindView(R.id.bank_view)
    BankView bankView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private BankRecorder recorder;

    /**
     * One menu item drives both modes, so this flag and the item's icon (edit versus done) must
     * always change together.
     */
    private boolean editing = false;

    private MenuItem.OnMenuItemClickListener menuItemListener = new MenuItem.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.item_edit:
                    // Second tap: lock the fields, then copy the edited values into the recorder
                    // before saving, so the stored and posted object carries the user's changes.
                    if (editing) {
                        item.setIcon(R.drawable.ic_edit_white_24px);
                        bankView.setAllDisable();
                        bankView.updateRecorder(recorder);
                        recorder.saveOrUpdate();
                        EventBus.getDefault().post(recorder);
                        editing = false;
                        Toast.makeText(BankResultActivity.this, R.string.save_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BankResultActivity.this, R.string.enter_edit, Toast.LENGTH_SHORT).show();
                        editing = true;
                        item.setIcon(R.drawable.ic_done_white_24px);
                        bankView.setAllEnable();
                    }
                    break;
                case R.id.item_share:
                    ShareHelper.share(BankResultActivity.this, getString(R.string.bank_card_info), getShareText());
                    break;
            }
            // Returning false leaves the click unconsumed, so normal menu handling still continues
            // after this listener.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_result);
        ButterKnife.bind(this);
        ToolbarUtil.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(R.string.rec_result);
        // The cast assumes a BankRecorder was stored under "bank"; any other type throws
        // ClassCastException here.
        recorder = (BankRecorder) takeHandedData("bank");
        showRecorder(recorder);
    }

    private void showRecorder(BankRecorder recorder) {
        bankView.setData(recorder);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        toolbar.inflateMenu(R.menu.edit_save_menu);
        // Listeners are attached to the toolbar's own menu, not the menu parameter, because the
        // items were inflated into the toolbar.
        toolbar.getMenu().findItem(R.id.item_edit).setOnMenuItemClickListener(menuItemListener);
        toolbar.getMenu().findItem(R.id.item_share).setOnMenuItemClickListener(menuItemListener);
        return true;
    }

    /**
     * Builds three newline-terminated lines from the recorder: card number, card type and issuing
     * authority, each put into its string resource with String.format. It reads the recorder
     * rather than the view, so edits not yet saved are left out.
     */
    public String getShareText() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format(getString(R.string.bank_num_wrap), recorder.getCardNum())).append("\n");
        stringBuilder.append(String.format(getString(R.string.bank_type_wrap), recorder.getCardType())).append("\n");
        stringBuilder.append(String.format(getString(R.string.bank_issue_authority), recorder.getIssuAuthority())).append("\n");
        return stringBuilder.toString();
    }
}
