package com.common.adapter.recyclerview.base;

/**
 * Stands in for the RecyclerView adapter library's item view delegate (not served here): one
 * kind of list item, its layout, which items it shows and how it binds them.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
