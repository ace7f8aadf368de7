/*
 * Single-layout RecyclerView adapter for ScannerRecorder rows: Glide loads the image at the
 * record's path into icon_iv, and the name and formatted timestamp fill the two text views.
 */
package com.allero.smartscan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.common.adapter.recyclerview.SingleLayoutAdapter;
import com.common.adapter.recyclerview.base.ViewHolder;
import com.allero.idcard.R;
import com.allero.smartscan.bean.ScannerRecorder;
import com.allero.smartscan.util.DateUtil;

import java.util.List;

public class ScannerAdapter extends SingleLayoutAdapter<ScannerRecorder> {
    public ScannerAdapter(Context context, int layoutResId, List<ScannerRecorder> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder holder, ScannerRecorder recorder, int position) {
        Glide.with(mContext).load(recorder.getPath()).into((ImageView) holder.getView(R.id.icon_iv));
        holder.setText(R.id.content_tv, recorder.getName());
        // The raw timestamp is converted to display text by DateUtil.formatTimestamp on every
        // bind.
        holder.setText(R.id.time_tv, DateUtil.formatTimestamp(recorder.getTimeStamp()));
    }
}
