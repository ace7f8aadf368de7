package com.allero.smartscan.adapter;

import android.content.Context;

import com.c.a.a.a.c;
import com.c.a.a.a_2;
import com.allero.idcard.R;
import com.allero.smartscan.bean.BankRecorder;
import com.allero.smartscan.widget.bank.BankView;

import java.util.List;

public class BankAdapter extends a_2<BankRecorder> {
    public BankAdapter(Context context, int layoutResId, List<BankRecorder> data) {
        super(context, layoutResId, data);
    }

    /**
     * Each row must contain a BankView with id bank_view. The whole recorder is handed to that
     * view.
     */
    @Override
    protected void ___14(c holder, BankRecorder recorder, int position) {
        BankView view = holder.b(R.id.bank_view);
        view.setData(recorder);
    }

}
