/*
 * Single-layout RecyclerView adapter that shows each BusinessRecorder in the BusinessView found
 * under business_view in the row layout.
 */
package com.allero.smartscan.adapter;

import android.content.Context;

import com.common.adapter.recyclerview.SingleLayoutAdapter;
import com.common.adapter.recyclerview.base.ViewHolder;
import com.allero.idcard.R;
import com.allero.smartscan.bean.BusinessRecorder;
import com.allero.smartscan.widget.business.BusinessView;

import java.util.List;

public class BusinessAdapter extends SingleLayoutAdapter<BusinessRecorder> {

    public BusinessAdapter(Context context, int layoutResId, List<BusinessRecorder> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder holder, BusinessRecorder recorder, int position) {
        BusinessView v = holder.getView(R.id.business_view);
        v.setData(recorder);
    }

}
