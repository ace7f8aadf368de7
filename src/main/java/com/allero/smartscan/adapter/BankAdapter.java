/*
 * RecyclerView adapter with one row layout that shows each BankRecorder in the row's BankView.
 */
package com.allero.smartscan.adapter;

import android.content.Context;

import com.common.adapter.recyclerview.SingleLayoutAdapter;
import com.common.adapter.recyclerview.base.ViewHolder;
import com.allero.idcard.R;
import com.allero.smartscan.bean.BankRecorder;
import com.allero.smartscan.widget.bank.BankView;

import java.util.List;

public class BankAdapter extends SingleLayoutAdapter<BankRecorder> {
    public BankAdapter(Context context, int layoutResId, List<BankRecorder> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder holder, BankRecorder recorder, int position) {
        BankView view = holder.getView(R.id.bank_view);
        view.setData(recorder);
    }

}
