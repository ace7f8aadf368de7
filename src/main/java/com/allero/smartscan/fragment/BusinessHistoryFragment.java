/*
 * Business history list built on CommonHistoryFragment. It supplies every stored BusinessRecorder
 * row, the BUSINESS_INTENT key, BusinessResultActivity as the target screen and a BusinessAdapter
 * over mDataList, using the item_bussiness_history row layout.
 */
package com.allero.smartscan.fragment;

import com.common.adapter.recyclerview.SingleLayoutAdapter;
import com.allero.idcard.R;
import com.allero.smartscan.activity.BusinessResultActivity;
import com.allero.smartscan.adapter.BusinessAdapter;
import com.allero.smartscan.bean.BusinessRecorder;

import java.util.List;

import org.litepal.crud.DataSupport;

public class BusinessHistoryFragment extends CommonHistoryFragment<BusinessRecorder> {
    @Override
    public String getIntentKey() {
        return BusinessCoverFragment.BUSINESS_INTENT;
    }

    @Override
    public Class getTargetClass() {
        return BusinessResultActivity.class;
    }

    @Override
    public List<BusinessRecorder> getAllData() {
        return DataSupport.findAll(BusinessRecorder.class);
    }

    @Override
    public SingleLayoutAdapter<BusinessRecorder> getAdapter() {
        return new BusinessAdapter(getActivity(),R.layout.item_bussiness_history,mDataList);
    }
}
