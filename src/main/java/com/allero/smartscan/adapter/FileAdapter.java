package com.allero.smartscan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.c.a.a.a.c;
import com.c.a.a.a_2;
import com.allero.idcard.R;
import com.allero.smartscan.bean.FileItem;

import java.util.List;

public class FileAdapter extends a_2<FileItem> {
    public FileAdapter(Context context, int layoutResId, List<FileItem> data) {
        super(context, layoutResId, data);
    }

    /**
     * Only the image is bound. A null or missing path leaves the loading to Glide.
     */
    @Override
    protected void ___14(c holder, FileItem recorder, int position) {
        Glide.with(___2).load(recorder.getFilePath()).into((ImageView) holder.b(R.id.photo_iv));

    }

}
