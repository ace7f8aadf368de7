/*
 * Feeds CommonHistoryFragment with the stored ScannerRecorder rows, the SCANNER_INTENT key and a
 * single-layout list adapter.
 */
package com.allero.smartscan.fragment;

import com.common.adapter.recyclerview.SingleLayoutAdapter;
import com.allero.idcard.R;
import com.allero.smartscan.adapter.ScannerAdapter;
import com.allero.smartscan.activity.ScannerResultOperationActivity;
import com.allero.smartscan.bean.ScannerRecorder;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ScannerHistoryFragment extends CommonHistoryFragment<ScannerRecorder>{
    @Override
    public String getIntentKey() {
        return ScannerCoverFragment.SCANNER_INTENT;
    }

    @Override
    public Class getTargetClass() {
        // Opens ScannerResultOperationActivity, not the ScannerResultActivity that
        // ScannerCoverFragment starts for a new picture.
        return ScannerResultOperationActivity.class;
    }

    @Override
    public List<ScannerRecorder> getAllData() {

        return DataSupport.findAll(ScannerRecorder.class);

    }

    @Override
    public SingleLayoutAdapter<ScannerRecorder> getAdapter() {
        return new ScannerAdapter(getActivity(), R.layout.item_text_history, mDataList);
    }
}
