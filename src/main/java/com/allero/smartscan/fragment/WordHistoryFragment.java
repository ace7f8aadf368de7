/*
 * Feeds CommonHistoryFragment with every stored TextRecorder row, shown through TextAdapter and
 * opened in TextResultActivity.
 */
package com.allero.smartscan.fragment;

import com.common.adapter.recyclerview.SingleLayoutAdapter;
import com.allero.idcard.R;
import com.allero.smartscan.adapter.TextAdapter;
import com.allero.smartscan.activity.TextResultActivity;
import com.allero.smartscan.bean.TextRecorder;

import java.util.List;

import org.litepal.crud.DataSupport;

public class WordHistoryFragment extends CommonHistoryFragment<TextRecorder> {
    @Override
    public String getIntentKey() {
        // A literal key rather than a shared constant, so any code that puts a TextRecorder in
        // AppState must use the same string.
        return "recorder";
    }

    @Override
    public Class getTargetClass() {
        return TextResultActivity.class;
    }

    @Override
    public List<TextRecorder> getAllData() {
        return DataSupport.findAll(TextRecorder.class);
    }

    @Override
    public SingleLayoutAdapter<TextRecorder> getAdapter() {
        // Uses the same item_text_history row layout as the scanner history.
        return new TextAdapter(getActivity(), R.layout.item_text_history, mDataList);
    }
}
