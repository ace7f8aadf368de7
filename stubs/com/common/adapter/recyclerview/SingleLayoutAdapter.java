package com.common.adapter.recyclerview;

import android.content.Context;

import com.common.adapter.recyclerview.base.ItemViewDelegate;
import com.common.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Stands in for the RecyclerView adapter library's single-layout adapter (not served here):
 * every item uses one layout and is bound by the subclass's convert.
 */
public abstract class SingleLayoutAdapter<T> extends BaseItemAdapter<T> {

    public SingleLayoutAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                SingleLayoutAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}
