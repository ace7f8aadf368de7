package com.allero.smartscan.adapter2;

import com.c.a.a.a.a_2;
import com.c.a.a.a.c;
import com.allero.idcard.R;
import com.allero.smartscan.bean.IDCardRecorder;
import com.allero.smartscan.widget.idcard.FrontCardView;

public class FrontCardAdapter implements a_2<IDCardRecorder> {

    @Override
    public int ___2() {
        return R.layout.item_idcard_history_front;
    }

    @Override
    public boolean ___3(IDCardRecorder item, int position) {
        return item.getSide()==2;
    }

    @Override
    public void __(c holder, IDCardRecorder item, int position) {
        FrontCardView frontCardview = (FrontCardView) holder.b(R.id.front_cardview);
        frontCardview.setData(item);
    }
}
