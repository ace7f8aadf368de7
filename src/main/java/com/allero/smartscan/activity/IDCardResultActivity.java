/*
 * Shows one side of a recognized ID card record handed over under "card" and lets the user edit,
 * save and share it. The record's side decides which of the two card views is visible and which
 * one edit, save and share work on. FRONT selects the front view and any other value the back
 * view; this is checked in onCreate and again in each later call. The edit item switches between
 * enabling the view and saving the view's fields into the record, which is then stored and posted
 * on the default EventBus.
 */
package com.allero.smartscan.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.idcard.R;
import com.allero.ocr_base.IDCardConstant;
import com.allero.ocr_base.LogUtil;
import com.allero.smartscan.base.BaseActivity;
import com.allero.smartscan.bean.IDCardRecorder;
import com.allero.smartscan.util.ShareHelper;
import com.allero.smartscan.util.ToolbarUtil;
import com.allero.smartscan.widget.idcard.BackCardView;
import com.allero.smartscan.widget.idcard.FrontCardView;

import org.greenrobot.eventbus.EventBus;

public class IDCardResultActivity extends BaseActivity {
    private static final String logTag = IDCardResultActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.front_cardview)
    FrontCardView frontCardView;

    @BindView(R.id.back_cardview)
    BackCardView backCardView;

    private IDCardRecorder recorder;

    private boolean editing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_result);
        ButterKnife.bind(this);
        ToolbarUtil.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(R.string.rec_result);
        recorder = (IDCardRecorder) takeHandedData("card");
        // If nothing was handed over under "card", recorder is null and toString throws here,
        // before any view is filled.
        LogUtil.d(logTag, "onCreate =" + recorder.toString());

        // side 2 is shown on the front card view
        if (recorder.getSide() == IDCardConstant.FRONT) {
            showFrontCard(recorder);
        } else {
            showBackCard(recorder);
        }

    }

    /**
     * Only one card view is visible at a time; setData fills the visible one from the record.
     */
    private void showBackCard(IDCardRecorder recorder) {
        backCardView.setVisibility(View.VISIBLE);
        frontCardView.setVisibility(View.GONE);
        backCardView.setData(recorder);
    }

    private void showFrontCard(IDCardRecorder recorder) {
        backCardView.setVisibility(View.GONE);
        frontCardView.setVisibility(View.VISIBLE);
        frontCardView.setData(recorder);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        toolbar.inflateMenu(R.menu.edit_save_menu);
        toolbar.getMenu().findItem(R.id.item_edit).setOnMenuItemClickListener(menuListener);
        toolbar.getMenu().findItem(R.id.item_share).setOnMenuItemClickListener(menuListener);
        return true;
    }

   private MenuItem.OnMenuItemClickListener  menuListener = new MenuItem.OnMenuItemClickListener(){
        @Override
        public boolean onMenuItemClick(MenuItem item) {
           switch (item.getItemId()){
               case R.id.item_edit:
                   if (editing) {
                       item.setIcon(R.drawable.ic_edit_white_24px);
                       // setEnabled goes to whichever view getCurrentCardView picks from the side,
                       // by the same rule onCreate used to choose the visible view.
                       getCurrentCardView().setEnabled(false);
                       if (recorder.getSide() == IDCardConstant.FRONT) {
                           // The update reads the view that is shown, so the record takes the
                           // edited values before saveOrUpdate stores them.
                           frontCardView.updateRecorder(recorder);
                       } else {
                           backCardView.updateRecorder(recorder);
                       }
                       recorder.saveOrUpdate();
                       // Posting after saving gives any EventBus subscriber the edited record as
                       // it was stored.
                       EventBus.getDefault().post(recorder);
                       editing = false;
                       Toast.makeText(IDCardResultActivity.this, R.string.save_success, Toast.LENGTH_SHORT).show();
                   } else {
                       Toast.makeText(IDCardResultActivity.this, R.string.enter_edit, Toast.LENGTH_SHORT).show();
                       editing = true;
                       item.setIcon(R.drawable.ic_done_white_24px);
                       getCurrentCardView().setEnabled(true);
                   }
                   break;
               case R.id.item_share:
                   ShareHelper.share(IDCardResultActivity.this, getString(R.string.idcard_info), getShareString());
                   break;
           }
            // Returning false leaves the click unconsumed, so the framework may still apply its
            // default handling for the item.
            return false;
        }
    };

    public String getShareString(){
        // Back-side text ends with an extra newline; front-side text is returned exactly as the
        // view gives it.
        return (recorder.getSide() == IDCardConstant.FRONT) ? frontCardView.getShareString() : backCardView.getShareString() + "\n";
    }

    /**
     * The return type is View, so callers can only use plain View methods such as setEnabled on
     * the result.
     */
    public View getCurrentCardView() {
        return (recorder.getSide() == IDCardConstant.FRONT) ? frontCardView : backCardView;
    }
}
