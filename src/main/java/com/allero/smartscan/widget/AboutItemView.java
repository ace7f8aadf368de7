/*
 * Compound row that inflates about_item_view into itself and shows a title and a content text in
 * its two TextViews.
 */
package com.allero.smartscan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.idcard.R;

public class AboutItemView extends RelativeLayout {

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.content_tv)
    TextView contentTv;

    public AboutItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.about_item_view, this);
        // bind must come after inflate, because it looks up title_tv and content_tv among the
        // children just added. Without those children both fields stay null, and setTitle or
        // setContent would throw.
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setContent(String content) {
        contentTv.setText(content);
    }
}
