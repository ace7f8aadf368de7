/*
 * Single-layout RecyclerView adapter for TextRecorder history rows. Each row shows the image
 * thumbnail, recognised text and formatted time, and wires two clicks. Tapping the image opens
 * CropActivity on that image. Tapping the text opens TextResultActivity on the record. Both pass
 * their data through the AppState singleton rather than intent extras, under the keys "path" and
 * "recorder".
 */
package com.allero.smartscan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.common.adapter.recyclerview.SingleLayoutAdapter;
import com.common.adapter.recyclerview.base.ViewHolder;
import com.allero.idcard.R;
import com.allero.smartscan.activity.CropActivity;
import com.allero.smartscan.activity.TextResultActivity;
import com.allero.smartscan.bean.TextRecorder;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.util.DateUtil;

import java.util.List;

public class TextAdapter extends SingleLayoutAdapter<TextRecorder> {
    public TextAdapter(Context context, int layoutResId, List<TextRecorder> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder holder, final TextRecorder recorder, int position) {
        Glide.with(mContext).load(recorder.getPath()).into((ImageView) holder.getView(R.id.icon_iv));
        holder.setText(R.id.content_tv, recorder.getText());
        holder.setText(R.id.time_tv, DateUtil.formatTimestamp(recorder.getTimeStamp()));
        holder.setOnClickListener(R.id.icon_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image path goes through AppState under "path", and the intent adds only
                // needSave=false for CropActivity.
                AppState.getInstance().putData("path", recorder.getPath());
                Intent intent = new Intent(mContext, CropActivity.class);
                intent.putExtra("needSave", false);
                mContext.startActivity(intent);
            }
        });
        holder.setOnClickListener(R.id.content_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set on the list's own object, not a copy, so this row's record keeps
                // needSave false after it is handed over under "recorder".
                recorder.setNeedSave(false);
                AppState.getInstance().putData("recorder", recorder);
                // The intent carries no extras; TextResultActivity receives the record only
                // through the AppState entry stored just above.
                Intent intent = new Intent(mContext, TextResultActivity.class);
                mContext.startActivity(intent);
            }
        });
    }
}
