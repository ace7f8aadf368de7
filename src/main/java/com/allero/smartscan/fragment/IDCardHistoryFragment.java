/*
 * Supplies CommonHistoryFragment with what the ID card history needs: the AppState key, the result
 * screen, every stored IDCardRecorder row and the list adapter.
 */
package com.allero.smartscan.fragment;

import com.common.adapter.recyclerview.BaseItemAdapter;
import com.allero.smartscan.activity.IDCardResultActivity;
import com.allero.smartscan.adapter2.BackCardAdapter;
import com.allero.smartscan.adapter2.FrontCardAdapter;
import com.allero.smartscan.bean.IDCardRecorder;

import java.util.List;

import org.litepal.crud.DataSupport;

public class IDCardHistoryFragment extends CommonHistoryFragment<IDCardRecorder> {

    @Override
    public String getIntentKey() {
        // Same key that IDCardCoverFragment puts its record under before opening
        // IDCardResultActivity.
        return IDCardCoverFragment.CARD_KEY;
    }

    @Override
    public Class getTargetClass() {
        return IDCardResultActivity.class;
    }

    @Override
    public List<IDCardRecorder> getAllData() {
        // LitePal's findAll loads every IDCardRecorder row, with no filter or order given here.
        return DataSupport.findAll(IDCardRecorder.class);
    }

    @Override
    public BaseItemAdapter<IDCardRecorder> getAdapter() {
        // One adapter over the base class's mDataList, with FrontCardAdapter and BackCardAdapter
        // registered as item delegates.
        BaseItemAdapter<IDCardRecorder> multiItemTypeAdapter = new BaseItemAdapter<IDCardRecorder>(getActivity(), mDataList);
        multiItemTypeAdapter.addItemViewDelegate(new FrontCardAdapter());
        multiItemTypeAdapter.addItemViewDelegate(new BackCardAdapter());
        return multiItemTypeAdapter;
    }
}
