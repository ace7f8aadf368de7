package com.allero.smartscan.fragment;

import com.allero.smartscan.activity.IDCardResultActivity;
import com.allero.smartscan.adapter2.BackCardAdapter;
import com.allero.smartscan.adapter2.FrontCardAdapter;
import com.allero.smartscan.bean.IDCardRecorder;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * History list of saved ID card records. Opening an item hands it to IDCardResultActivity under
 * the same key the cover fragment uses.
 */
public class IDCardHistoryFragment extends CommonHistoryFragment<IDCardRecorder> {

    @Override
    public String getIntentKey() {
        return IDCardCoverFragment.CARD_KEY;
    }

    @Override
    public Class getTargetClass() {
        return IDCardResultActivity.class;
    }

    @Override
    public List<IDCardRecorder> getAllData() {
        List<IDCardRecorder> all = DataSupport.findAll(IDCardRecorder.class);
        return all;
    }

    @Override
    public com.common.adapter.recyclerview.BaseItemAdapter<IDCardRecorder> getAdapter() {
        // FrontCardAdapter and BackCardAdapter are registered on one adapter over mDataList, so
        // both kinds of record appear in a single list.
        com.common.adapter.recyclerview.BaseItemAdapter<IDCardRecorder> multiItemTypeAdapter = new com.common.adapter.recyclerview.BaseItemAdapter<IDCardRecorder>(getActivity(), mDataList);
        multiItemTypeAdapter.addItemViewDelegate(new FrontCardAdapter());
        multiItemTypeAdapter.addItemViewDelegate(new BackCardAdapter());
        return multiItemTypeAdapter;
    }
}
