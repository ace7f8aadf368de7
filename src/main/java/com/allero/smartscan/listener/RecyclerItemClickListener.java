/*
 * Item-click listener base that leaves onItemClick to subclasses and answers every long click with
 * false.
 */
package com.allero.smartscan.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.adapter.recyclerview.BaseItemAdapter;

public abstract class RecyclerItemClickListener implements BaseItemAdapter.OnItemClickListener {

    @Override
    public abstract void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position);

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }

}
