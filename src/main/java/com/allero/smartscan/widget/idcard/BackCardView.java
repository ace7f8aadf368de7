/*
 * Shows the back side of an ID card record as two editable title/value rows, issue authority and
 * validity period. The layout is inflated and bound in the constructor, so the row fields are
 * usable as soon as it returns. setData copies an IDCardRecorder into the rows, updateRecorder
 * writes the edited row text back into a recorder, and getShareString turns the rows into plain
 * text.
 */
package com.allero.smartscan.widget.idcard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.idcard.R;
import com.allero.smartscan.bean.IDCardRecorder;
import com.allero.smartscan.util.DateUtil;
import com.allero.smartscan.widget.TitleValueView;

public class BackCardView extends RelativeLayout {
    @BindView(R.id.issue_authority_view)
    TitleValueView issueAuthorityView;
    @BindView(R.id.expire_date_view)
    TitleValueView expireDateView;

    @BindView(R.id.back_cardview)
    RelativeLayout backCardview;

    public BackCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflation must come before binding, because the bound views are looked up inside the
        // layout just inflated into this view.
        inflate(getContext(), R.layout.idcard_back_layout, this);
        ButterKnife.bind(this);
    }

    public void setData(IDCardRecorder idCardRecorder) {
        // The two dates go through different DateUtil formatters and are joined by " - " into the
        // single period row.
        expireDateView.setEdit(DateUtil.formatDotDate(idCardRecorder.getSignDate()) + " - " + DateUtil.formatChineseDate(idCardRecorder.getExpireDate()));
        issueAuthorityView.setEdit(idCardRecorder.getIssueAuthority());
    }

    public void updateRecorder(IDCardRecorder idCardRecorder) {
        // The row shows "sign - expire"; it goes back as the two yyyyMMdd dates.
        String digits = DateUtil.plainDate(expireDateView.getEdit());
        // The first eight characters become the sign date and the rest the expire date; Math.min
        // keeps both substrings in range, so a shorter string goes wholly to the sign date and the
        // expire date becomes empty. For example "2015010120250101" splits into "20150101" and
        // "20250101".
        idCardRecorder.setSignDate(digits.substring(0, Math.min(8, digits.length())));
        idCardRecorder.setExpireDate(digits.substring(Math.min(8, digits.length())));
        idCardRecorder.setIssueAuthority(issueAuthorityView.getEdit());
    }

    @Override
    public void setEnabled(boolean enabled) {
        {
            // The flag is forwarded to the two editable rows.
            expireDateView.setEnabled(enabled);
            issueAuthorityView.setEnabled(enabled);
        }
    }

    public String getShareString() {
        // Produces two lines, period first and authority second, with no trailing newline.
        return expireDateView.getTotalText() + "\n" +
                issueAuthorityView.getTotalText();
    }
}
