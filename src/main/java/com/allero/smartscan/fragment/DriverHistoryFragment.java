/*
 * Driving license history page: every DriverRecorder from LitePal's findAll, shown through
 * DriverAdapter with the layout item_driver_history; a tap opens DriverResultActivity with the
 * record stored under DriverCoverFragment's DRIVER_INTENT key.
 */
package com.allero.smartscan.fragment;

import com.common.adapter.recyclerview.SingleLayoutAdapter;
import com.allero.idcard.R;
import com.allero.smartscan.activity.DriverResultActivity;
import com.allero.smartscan.adapter.DriverAdapter;
import com.allero.smartscan.bean.DriverRecorder;

import java.util.List;

import org.litepal.crud.DataSupport;

public class DriverHistoryFragment extends CommonHistoryFragment<DriverRecorder> {

    @Override
    public String getIntentKey() {
        return DriverCoverFragment.DRIVER_INTENT;
    }

    @Override
    public Class getTargetClass() {
        return DriverResultActivity.class;
    }

    @Override
    public List<DriverRecorder> getAllData() {
        return DataSupport.findAll(DriverRecorder.class);
    }

    @Override
    public SingleLayoutAdapter<DriverRecorder> getAdapter() {
        // Passing the base class's mDataList itself lets its in-place reloads and removals show in
        // this adapter.
        return new DriverAdapter(getActivity(), R.layout.item_driver_history, mDataList);
    }
}
