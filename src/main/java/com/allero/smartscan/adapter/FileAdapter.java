/*
 * Single-layout RecyclerView adapter that loads each FileItem's file path into the row's photo_iv
 * image with Glide.
 */
package com.allero.smartscan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.common.adapter.recyclerview.SingleLayoutAdapter;
import com.common.adapter.recyclerview.base.ViewHolder;
import com.allero.idcard.R;
import com.allero.smartscan.bean.FileItem;

import java.util.List;

public class FileAdapter extends SingleLayoutAdapter<FileItem> {
    public FileAdapter(Context context, int layoutResId, List<FileItem> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder holder, FileItem fileItem, int position) {
        // Glide is tied to mContext from the base adapter, and each bind issues a fresh load into
        // the recycled ImageView.
        Glide.with(mContext).load(fileItem.getFilePath()).into((ImageView) holder.getView(R.id.photo_iv));

    }

}
