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
    public com.c.a.a.b_2<IDCardRecorder> getAdapter() {
        // FrontCardAdapter and BackCardAdapter are registered on one adapter over mDataList, so
        // both kinds of record appear in a single list.
        com.c.a.a.b_2<IDCardRecorder> multiItemTypeAdapter = new com.c.a.a.b_2<IDCardRecorder>(getActivity(), mDataList);
        multiItemTypeAdapter.___12(new FrontCardAdapter());
        multiItemTypeAdapter.___12(new BackCardAdapter());
        return multiItemTypeAdapter;
    }
}
