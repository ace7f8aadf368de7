/*
 * Displays and edits a bank card record in three text fields. The constructor inflates the
 * bank_view layout into this RelativeLayout and binds the fields through ButterKnife. setData
 * copies a BankRecorder's card number, issuing authority and card type into the fields, and
 * updateRecorder writes the edited text back. The enable and disable methods switch all three
 * fields together.
 */
package com.allero.smartscan.widget.bank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allero.idcard.R;
import com.allero.smartscan.bean.BankRecorder;

public class BankView  extends RelativeLayout {

    @BindView(R.id.card_num_et)
    EditText cardNumEt;
    @BindView(R.id.card_of_bank_et)
    EditText cardOfBankEt;
    @BindView(R.id.card_type_et)
    EditText cardTypeEt;

    private Unbinder unbinder;


    public BankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        // Inflating with this as root attaches the layout's children here, which must happen
        // before bind so the three ids can be found.
        View.inflate(getContext(), R.layout.bank_view, this);
        unbinder = ButterKnife.bind(this);
    }

    public void  setData(BankRecorder recorder){
        cardNumEt.setText(recorder.getCardNum());
        String issuAuthority = recorder.getIssuAuthority();
        cardOfBankEt.setText(issuAuthority);
        String cardType = recorder.getCardType();
        cardTypeEt.setText(cardType);
        

    }


    public void setAllEnable(){
        cardNumEt.setEnabled(true);
        cardOfBankEt.setEnabled(true);
        cardTypeEt.setEnabled(true);
    }

    public void setAllDisable(){
        cardNumEt.setEnabled(false);
        cardOfBankEt.setEnabled(false);
        cardTypeEt.setEnabled(false);
    }


    /**
     * Every field is overwritten with the current text, so a cleared box stores an empty string
     * rather than keeping the old value.
     */
    public void updateRecorder(BankRecorder recorder){
        recorder.setCardNum(cardNumEt.getText().toString());
        recorder.setIssuAuthority(cardOfBankEt.getText().toString());
        recorder.setCardType(cardTypeEt.getText().toString());
    }

}
