package com.allero.smartscan.adapter;

import android.content.Context;

import com.c.a.a.a.c;
import com.c.a.a.a_2;
import com.allero.idcard.R;
import com.allero.smartscan.bean.DriverRecorder;
import com.allero.smartscan.widget.driver.DriverView;

import java.util.List;

public class DriverAdapter extends a_2<DriverRecorder> {
    public DriverAdapter(Context context, int layoutResId, List<DriverRecorder> data) {
        super(context, layoutResId, data);
    }

    /**
     * Each row must contain a DriverView with id driver_view. The whole recorder goes to that
     * view.
     */
    @Override
    protected void ___14(c holder, DriverRecorder recorder, int position) {
        DriverView dv = holder.b(R.id.driver_view);
        dv.setData(recorder);
    }

}
