/*
 * Shows the front side of an ID card record as six title/value rows: name, gender, ethnicity,
 * birthday, address and card number. The layout is inflated and bound in the constructor. setData
 * fills the rows from an IDCardRecorder, updateRecorder copies each row's current text back field
 * by field, and getShareString joins the rows into shareable text. setEnabled switches editing on
 * or off through the row containers.
 */
package com.allero.smartscan.widget.idcard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allero.idcard.R;
import com.allero.smartscan.bean.IDCardRecorder;
import com.allero.smartscan.widget.TitleValueView;

public class FrontCardView extends RelativeLayout {
    @BindView(R.id.name_view)
    TitleValueView nameView;
    @BindView(R.id.gender_view)
    TitleValueView genderView;
    @BindView(R.id.ethnic_view)
    TitleValueView ethnicView;
    @BindView(R.id.birthday_view)
    TitleValueView birthdayView;
    @BindView(R.id.address_view)
    TitleValueView addressView;
    @BindView(R.id.card_num_view)
    TitleValueView cardNumView;

    private Context context;

    @BindView(R.id.root_llayout)
    LinearLayout rootLlayout;
    @BindView(R.id.person_llayout)
    LinearLayout personLlayout;

    private Unbinder unbinder;

    public FrontCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        // Inflation must come before binding, since ButterKnife searches the views just added to
        // this layout.
        inflate(context, R.layout.idcard_front_layout, this);
        unbinder = ButterKnife.bind(this);
    }

    public void setData(IDCardRecorder idCardRecorder) {
        // Each recorder field maps to exactly one row; updateRecorder mirrors this mapping, so a
        // row added here needs its counterpart there.
        nameView.setEdit(idCardRecorder.getName());
        genderView.setEdit(idCardRecorder.getGender());
        ethnicView.setEdit(idCardRecorder.getEthnic());
        birthdayView.setEdit(idCardRecorder.getBirthday());
        addressView.setEdit(idCardRecorder.getAddress());
        cardNumView.setEdit(idCardRecorder.getIdNumber());
    }

    public void updateRecorder(IDCardRecorder idCardRecorder) {
        // The rows' current text replaces the recorder's values, so edits made in the view
        // overwrite what setData put in.
        idCardRecorder.setName(nameView.getEdit());
        idCardRecorder.setGender(genderView.getEdit());
        idCardRecorder.setEthnic(ethnicView.getEdit());
        idCardRecorder.setBirthday(birthdayView.getEdit());
        idCardRecorder.setAddress(addressView.getEdit());
        idCardRecorder.setIdNumber(cardNumView.getEdit());
    }

    @Override
    public void setEnabled(boolean enabled) {
        {
            // Toggles every direct child of the two container layouts instead of naming the rows,
            // so rows added to these containers follow along; views nested deeper are not reached
            // by these loops themselves.
            for (int i = 0; i < rootLlayout.getChildCount(); i++) {
                rootLlayout.getChildAt(i).setEnabled(enabled);
            }

            for (int j = 0; j < personLlayout.getChildCount(); j++) {
                personLlayout.getChildAt(j).setEnabled(enabled);
            }
        }
    }

    public String getShareString() {
        // Six lines separated by "\n", in the same order as the fields in setData, with no
        // trailing newline.
        return nameView.getTotalText() + "\n" +
                genderView.getTotalText() + "\n" +
                ethnicView.getTotalText() + "\n" +
                birthdayView.getTotalText() + "\n" +
                addressView.getTotalText() + "\n" +
                cardNumView.getTotalText();
    }
}
