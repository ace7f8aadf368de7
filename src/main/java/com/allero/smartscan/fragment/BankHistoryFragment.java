/*
 * Bank-card history list built on CommonHistoryFragment. It supplies every stored BankRecorder
 * row, the BANK_INTENT key and BankResultActivity as the target screen. It also supplies an
 * adapter whose item clicks open that screen.
 */
package com.allero.smartscan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.adapter.recyclerview.SingleLayoutAdapter;
import com.allero.idcard.R;
import com.allero.smartscan.activity.BankResultActivity;
import com.allero.smartscan.adapter.BankAdapter;
import com.allero.smartscan.bean.BankRecorder;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.listener.RecyclerItemClickListener;
import com.allero.smartscan.util.ActivityUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

public class BankHistoryFragment extends CommonHistoryFragment<BankRecorder> {
    private static final String TAG = BankHistoryFragment.class.getSimpleName();

    @Override
    public String getIntentKey() {
        return BankCoverFragment.BANK_INTENT;
    }

    @Override
    public Class getTargetClass() {
        return BankResultActivity.class;
    }

    @Override
    public List<BankRecorder> getAllData() {
        // Loads every BankRecorder row stored through LitePal, with no filter or limit.
        return DataSupport.findAll(BankRecorder.class);
    }

    @Override
    public SingleLayoutAdapter<BankRecorder> getAdapter() {
        BankAdapter adapter = new BankAdapter(getActivity(), R.layout.item_bank_history, mDataList);
        // A click puts the clicked row into AppState under BANK_INTENT, the same key the cover
        // fragment fills after a scan, so BankResultActivity shows a history entry just as it
        // shows a fresh result.
        adapter.setOnItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                AppState.getInstance().putData(BankCoverFragment.BANK_INTENT
                        , mDataList.get(position));
                ActivityUtil.startActivity(getActivity(), BankResultActivity.class);
            }
        });
        return adapter;
    }
}
