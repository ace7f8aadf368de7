package com.allero.smartscan.adapter;

import android.content.Context;

import com.c.a.a.a.c;
import com.c.a.a.a_2;
import com.allero.idcard.R;
import com.allero.smartscan.bean.BusinessRecorder;
import com.allero.smartscan.widget.business.BusinessView;

import java.util.List;

public class BusinessAdapter extends a_2<BusinessRecorder> {

    public BusinessAdapter(Context context, int layoutResId, List<BusinessRecorder> data) {
        super(context, layoutResId, data);
    }

    /**
     * Each row must contain a BusinessView with id business_view. The whole recorder goes to that
     * view.
     */
    @Override
    protected void ___14(c holder, BusinessRecorder recorder, int position) {
        BusinessView v = holder.b(R.id.business_view);
        v.setData(recorder);
    }

}
