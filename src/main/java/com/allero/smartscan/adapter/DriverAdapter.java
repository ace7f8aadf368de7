/*
 * Single-layout RecyclerView adapter that fills the DriverView in each row (driver_view) with that
 * row's DriverRecorder.
 */
package com.allero.smartscan.adapter;

import android.content.Context;

import com.common.adapter.recyclerview.SingleLayoutAdapter;
import com.common.adapter.recyclerview.base.ViewHolder;
import com.allero.idcard.R;
import com.allero.smartscan.bean.DriverRecorder;
import com.allero.smartscan.widget.driver.DriverView;

import java.util.List;

public class DriverAdapter extends SingleLayoutAdapter<DriverRecorder> {
    public DriverAdapter(Context context, int layoutResId, List<DriverRecorder> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder holder, DriverRecorder recorder, int position) {
        DriverView dv = holder.getView(R.id.driver_view);
        dv.setData(recorder);
    }

}
