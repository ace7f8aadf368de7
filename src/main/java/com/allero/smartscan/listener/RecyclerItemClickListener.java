package com.allero.smartscan.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.c.a.a.b_2;

/**
 * Click hooks for list items, where only the click handler must be written by subclasses.
 */
public abstract class RecyclerItemClickListener implements b_2.a_2 {

    @Override
    public abstract void onItemClick(View view, RecyclerView.v viewHolder, int position);

    /**
     * By default a long click is not consumed.
     */
    @Override
    public boolean onItemLongClick(View view, RecyclerView.v viewHolder, int position) {
        return false;
    }

}
