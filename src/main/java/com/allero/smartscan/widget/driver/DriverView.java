/*
 * Shows a driver record as TitleValueView rows in a RelativeLayout inflated from driver_view1, and
 * carries edits back. setData fills eight rows from a DriverRecorder, formatting the birthday and
 * sign dates with DateUtil, and updateRecorder reverses that formatting when saving.
 * getShareString joins the rows' full text, and setEnable toggles the rows held in two
 * LinearLayouts. Because the sign row maps to either signTime or firstDate, updateRecorder depends
 * on the recorder's signTime being in the same state it had during setData.
 */
package com.allero.smartscan.widget.driver;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allero.idcard.R;
import com.allero.smartscan.bean.DriverRecorder;
import com.allero.smartscan.util.DateUtil;
import com.allero.smartscan.widget.TitleValueView;

public class DriverView extends RelativeLayout {

    @BindView(R.id.name_view)
    TitleValueView nameView;
    @BindView(R.id.gender_view)
    TitleValueView genderView;
    @BindView(R.id.level_view)
    TitleValueView levelView;
    @BindView(R.id.birthday_view)
    TitleValueView birthdayView;
    @BindView(R.id.address_view)
    TitleValueView addressView;
    @BindView(R.id.license_num_view)
    TitleValueView licenseNumView;
    @BindView(R.id.sign_view)
    TitleValueView signView;
    @BindView(R.id.expire_date_view)
    TitleValueView expireDateView;
    @BindView(R.id.front_cardview)
    CardView frontCardview;
    @BindView(R.id.root_llayout)
    LinearLayout rootLlayout;
    @BindView(R.id.person_llayout)
    LinearLayout personLlayout;

    private Unbinder unbinder;
    private Context context;

    public DriverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }


    private void init(Context context) {
        View.inflate(context, R.layout.driver_view1, this);
        unbinder = ButterKnife.bind(this);
    }


    public void setData(DriverRecorder recorder) {
        nameView.setEdit(recorder.getName());
        genderView.setEdit(recorder.getGender());
        // The birthday is shown through DateUtil.formatChineseDate, so updateRecorder stores it
        // back through DateUtil.plainDate, in the original yyyyMMdd form.
        birthdayView.setEdit(DateUtil.formatChineseDate(recorder.getBirthday()));
        addressView.setEdit(recorder.getAddress());
        licenseNumView.setEdit(recorder.getLicenseNum());
        // The expiry date is shown as stored, without DateUtil formatting, and is saved back the
        // same way.
        expireDateView.setEdit(recorder.getExpireDate());
        // A null or empty signTime falls back to firstDate; for example, with signTime empty and
        // firstDate set, the sign row shows the formatted firstDate.
        if (TextUtils.isEmpty(recorder.getSignTime())) {
            signView.setEdit(DateUtil.formatChineseDate(recorder.getFirstDate()));
        } else {
            signView.setEdit(DateUtil.formatChineseDate(recorder.getSignTime()));
        }
        levelView.setEdit(recorder.getLevel());

    }


    /**
     * Walks the direct children of both rootLlayout and personLlayout and switches each one; the
     * view's own enabled flag is not touched.
     */
    public void setEnable(boolean enabled) {
        for (int i = 0; i < rootLlayout.getChildCount(); i++) {
            rootLlayout.getChildAt(i).setEnabled(enabled);
        }
        for (int i = 0; i < personLlayout.getChildCount(); i++) {
            personLlayout.getChildAt(i).setEnabled(enabled);
        }
    }


    public void updateRecorder(DriverRecorder recorder) {
        recorder.setName(nameView.getEdit());
        recorder.setGender(genderView.getEdit());
        recorder.setBirthday(DateUtil.plainDate(birthdayView.getEdit()));
        recorder.setAddress(addressView.getEdit());
        recorder.setLicenseNum(licenseNumView.getEdit());
        recorder.setExpireDate(expireDateView.getEdit());
        // The sign row is written back to the field setData read it from.
        String signDate = DateUtil.plainDate(signView.getEdit());
        // The test reads signTime before anything is written to it, so a recorder whose signTime
        // is empty keeps it empty and only firstDate changes.
        if (TextUtils.isEmpty(recorder.getSignTime())) {
            recorder.setFirstDate(signDate);
        } else {
            recorder.setSignTime(signDate);
        }
        recorder.setLevel(levelView.getEdit());
    }


    /**
     * Eight rows in setData's display order, joined by seven newlines with none at the end.
     */
    public String getShareString() {
        StringBuilder builder = new StringBuilder();
        builder.append(nameView.getTotalText()).append("\n");
        builder.append(genderView.getTotalText()).append("\n");
        builder.append(birthdayView.getTotalText()).append("\n");
        builder.append(addressView.getTotalText()).append("\n");
        builder.append(licenseNumView.getTotalText()).append("\n");
        builder.append(expireDateView.getTotalText()).append("\n");
        builder.append(signView.getTotalText()).append("\n");
        builder.append(levelView.getTotalText());
        return builder.toString();
    }
}
