/*
 * Compound settings row that inflates setting_item_view into itself and binds a title, a subtitle
 * and a Switch. It has no methods of its own, so its package-private fields are the only way to
 * reach those views.
 */
package com.allero.smartscan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.idcard.R;

public class SettingItemView extends RelativeLayout {

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.subtitle_tv)
    TextView subtitleTv;

    @BindView(R.id.swtch)
    Switch swtch;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.setting_item_view, this);
        // Binding must follow inflate so the three ids are found among the new children; otherwise
        // the fields stay null.
        ButterKnife.bind(this);
    }
}
