/*
 * Shows a title beside an editable value. The constructor inflates the layout and binds both child
 * views, then copies the titleText and value XML attributes into them. Later setters and getters
 * work on those two views directly.
 */
package com.allero.smartscan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.idcard.R;
import com.allero.ocr_base.LogUtil;

public class TitleValueView extends RelativeLayout {


    private static final String TAG = TitleValueView.class.getSimpleName();

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.value_et)
    EditText valueEt;
    public TitleValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must come before the setText calls below, because both fields stay null until
        // ButterKnife.bind runs.
        init();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleValueView);
        String text = typedArray.getString(R.styleable.TitleValueView_titleText);
        String edit = typedArray.getString(R.styleable.TitleValueView_value);
        LogUtil.d(TAG, "text = " + text + "   edit = " + edit);
        typedArray.recycle();
        titleTv.setText(text);
        valueEt.setText(edit);
    }

    private void init() {
        inflate(getContext(), R.layout.title_value_view,this);
        ButterKnife.bind(this);
    }

    public void setEdit(String edit) {
        valueEt.setText(edit);
    }
    public void setText(String text) {
        titleTv.setText(text);
    }
    public String getEdit() {
        return valueEt.getText().toString();
    }

    public String getTotalText() {
        // Joins the title and value with no separator, so title "Name" and value "Li" give
        // "NameLi".
        return titleTv.getText().toString() + valueEt.getText();
    }
    @Override
    public void setEnabled(boolean enabled) {
        valueEt.setEnabled(enabled);
    }
}
