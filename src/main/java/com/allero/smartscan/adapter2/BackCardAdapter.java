package com.allero.smartscan.adapter2;

import com.c.a.a.a.a_2;
import com.c.a.a.a.c;
import com.allero.idcard.R;
import com.allero.smartscan.bean.IDCardRecorder;
import com.allero.smartscan.widget.idcard.BackCardView;

public class BackCardAdapter implements a_2<IDCardRecorder> {

    @Override
    public int ___2() {
        return R.layout.item_idcard_history_back;
    }

    @Override
    public boolean ___3(IDCardRecorder item, int position) {
        return item.getSide() == 1;
    }

    @Override
    public void __(c holder, IDCardRecorder item, int position) {
        BackCardView backCardView = (BackCardView) holder.b(R.id.back_cardview);
        backCardView.setData(item);
    }
}
