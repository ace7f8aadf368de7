/*
 * Provides the front-side row type for a multi-type list of ID card records: it inflates the front
 * history layout and passes each matching record to the FrontCardView inside it.
 */
package com.allero.smartscan.adapter2;

import com.common.adapter.recyclerview.base.ItemViewDelegate;
import com.common.adapter.recyclerview.base.ViewHolder;
import com.allero.idcard.R;
import com.allero.ocr_base.IDCardConstant;
import com.allero.smartscan.bean.IDCardRecorder;
import com.allero.smartscan.widget.idcard.FrontCardView;

public class FrontCardAdapter implements ItemViewDelegate<IDCardRecorder> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_idcard_history_front;
    }

    @Override
    public boolean isForViewType(IDCardRecorder item, int position) {
        // This pairs with BackCardAdapter, which claims the back constant, so each record is
        // routed to one layout by its side.
        return item.getSide()==IDCardConstant.FRONT;
    }

    @Override
    public void convert(ViewHolder holder, IDCardRecorder item, int position) {
        FrontCardView frontCardview = holder.getView(R.id.front_cardview);
        frontCardview.setData(item);
    }
}
