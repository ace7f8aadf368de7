package com.allero.smartscan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.c.a.a.a.c;
import com.c.a.a.a_2;
import com.allero.idcard.R;
import com.allero.smartscan.bean.ScannerRecorder;
import com.allero.smartscan.util.DateUtil;

import java.util.List;

public class ScannerAdapter extends a_2<ScannerRecorder> {
    public ScannerAdapter(Context context, int layoutResId, List<ScannerRecorder> data) {
        super(context, layoutResId, data);
    }

    /**
     * The row shows the thumbnail, the recorder name and its formatted timestamp, in the layout's
     * icon_iv, content_tv and time_tv.
     */
    @Override
    protected void ___14(c holder, ScannerRecorder recorder, int position) {
        Glide.with(___2).load(recorder.getPath()).into((ImageView) holder.b(R.id.icon_iv));
        holder.___2(R.id.content_tv, recorder.getName());
        holder.___2(R.id.time_tv, DateUtil.formatTimestamp(recorder.getTimeStamp()));
    }
}
