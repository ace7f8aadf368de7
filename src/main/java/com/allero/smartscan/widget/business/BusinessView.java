/*
 * Shows a business record as rows of TitleValueView inside a RelativeLayout inflated from
 * business_view. setData fills seven rows from a BusinessRecorder, updateRecorder reads the same
 * seven rows back into it, and getShareString joins the rows' full text into one block. setEnabled
 * switches the rows under businessParent on or off. The ButterKnife binding done in the
 * constructor must come before every other call, since each one uses the bound fields.
 */
package com.allero.smartscan.widget.business;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allero.idcard.R;
import com.allero.smartscan.bean.BusinessRecorder;
import com.allero.smartscan.widget.TitleValueView;

public class BusinessView extends RelativeLayout {

    @BindView(R.id.name_view)
    TitleValueView nameView;
    @BindView(R.id.birthday_view)
    TitleValueView birthdayView;
    @BindView(R.id.address_view)
    TitleValueView addressView;
    @BindView(R.id.credit_view)
    TitleValueView creditView;
    @BindView(R.id.business_code_view)
    TitleValueView businessCodeView;
    @BindView(R.id.legal_person_view)
    TitleValueView legalPersonView;
    @BindView(R.id.front_cardview)
    CardView frontCardview;
    @BindView(R.id.business_parent)
    LinearLayout businessParent;
    @BindView(R.id.expire_date_view)
    TitleValueView expireDateView;


    private Unbinder unbinder;
    private Context context;

    public BusinessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }


    private void init(Context context) {
        View.inflate(context, R.layout.business_view, this);
        unbinder = ButterKnife.bind(this);
    }


    public void setData(BusinessRecorder recorder) {
        nameView.setEdit(recorder.getComponyName());
        addressView.setEdit(recorder.getAddress());
        creditView.setEdit(recorder.getCreditCode());
        birthdayView.setEdit(recorder.getBirthday());
        legalPersonView.setEdit(recorder.getLegalPerson());
        businessCodeView.setEdit(recorder.getBusinessCode());
        expireDateView.setEdit(recorder.getExpireDate());

    }


    /**
     * Only the direct children of businessParent are switched; super.setEnabled is not called, so
     * this view's own enabled flag is left as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        for (int i = 0; i < businessParent.getChildCount(); i++) {
            businessParent.getChildAt(i).setEnabled(enabled);
        }
    }


    /**
     * Overwrites seven recorder fields with each row's current text, matching the setData mapping
     * field for field, so showing and then saving without edits writes the same values back.
     */
    public void updateRecorder(BusinessRecorder recorder) {
        //单位名称，址，构信用代码，法人，有效期，统一社会码
        recorder.setComponyName(nameView.getEdit());
        recorder.setAddress(addressView.getEdit());
        recorder.setCreditCode(creditView.getEdit());
        recorder.setBirthday(birthdayView.getEdit());
        recorder.setLegalPerson(legalPersonView.getEdit());
        recorder.setBusinessCode(businessCodeView.getEdit());
        recorder.setExpireDate(expireDateView.getEdit());

    }


    /**
     * Rows are joined in an order that differs from setData: name, credit, birthday, address,
     * legal person, expiry, business code. Seven rows give six newlines and no trailing one.
     */
    public String getShareString() {
        StringBuilder builder = new StringBuilder();
        builder.append(nameView.getTotalText()).append("\n");
        builder.append(creditView.getTotalText()).append("\n");
        builder.append(birthdayView.getTotalText()).append("\n");
        builder.append(addressView.getTotalText()).append("\n");
        builder.append(legalPersonView.getTotalText()).append("\n");
        builder.append(expireDateView.getTotalText()).append("\n");
        builder.append(businessCodeView.getTotalText());
        return builder.toString();
    }
}
