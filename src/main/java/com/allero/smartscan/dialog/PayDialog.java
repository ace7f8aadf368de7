/*
 * Shows a purchase dialog with a year plan, a forever plan and a close button. Callers use
 * showWithPrices, which reads the payment items cached in AppState and shows the dialog only when
 * at least two exist. The plan buttons start a payment through PayApiDelegate with the owner
 * Activity. The listener posts results to that Activity's UI thread, where success sets the VIP
 * flag in AppState and either outcome shows a toast.
 */
package com.allero.smartscan.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.idcard.R;
import com.allero.pay.PayApiDelegate;
import com.allero.pay_base.PayInfo;
import com.allero.pay_base.PayListener;
import com.allero.pay_base.PayResult;
import com.allero.smartscan.bean.PaymentItem;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.util.AppInfoUtil;
import com.allero.smartscan.util.ChannelUtil;
import com.allero.smartscan.util.DeviceUtil;

import java.util.List;

public class PayDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = PayDialog.class.getSimpleName();

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.year_btn)
    Button yearBtn;
    @BindView(R.id.forever_btn)
    Button foreverBtn;
    /**
     * These hold the prices last shown on the buttons; showWithPrices overwrites the defaults of
     * 10 and 20.
     */
    private int yearPrice = 10;
    private int foreverPrice = 20;


    /**
     * The handler is bound to the main looper. Every message falls to the default case and is
     * ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
        }
    };

    /**
     * The context is recorded as owner Activity only when it is one. Otherwise getOwnerActivity
     * returns null, and the payment callbacks skip both their toasts and the VIP update.
     */
    public PayDialog(Context context) {
        super(context);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        // Binding must follow setContentView so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        yearBtn.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        foreverBtn.setOnClickListener(this);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The next button closes the dialog without starting any payment.
                dismiss();
                break;
            case R.id.forever_btn:

                // The forever plan sends the app name, the UMENG_CHANNEL meta-data value, the
                // device id and plan code "2". Results are posted to the owner Activity's UI
                // thread before the toast is shown or AppState is touched.
                PayApiDelegate.getInstance().pay(getOwnerActivity(), new PayInfo(AppInfoUtil.getAppName(getContext()), "6", ChannelUtil.getMetaData(getContext(), "UMENG_CHANNEL"), DeviceUtil.getDeviceId(), "2"), new PayListener() {
                    @Override
                    public void onFailed(int code, String msg) {
                        if (getOwnerActivity() != null) {
                            getOwnerActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), "支付失败 errorCode =" + code + "  msg = " + msg, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(PayResult result) {
                        if (getOwnerActivity() != null) {
                            getOwnerActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppState.getInstance().setVip(true);
                                    Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.year_btn:
                // The year plan sends the fixed app name "smartscan" and plan code "1"; apart from
                // that it matches the forever branch.
                PayApiDelegate.getInstance().pay(getOwnerActivity(), new PayInfo("smartscan", "6", ChannelUtil.getMetaData(getContext(), "UMENG_CHANNEL"), DeviceUtil.getDeviceId(), "1"), new PayListener() {
                    @Override
                    public void onFailed(int code, String msg) {
                        if (getOwnerActivity() != null) {
                            getOwnerActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), "支付失败 errorCode =" + code + "  msg = " + msg, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(PayResult result) {
                        if (getOwnerActivity() != null) {
                            getOwnerActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppState.getInstance().setVip(true);
                                    Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
                break;
        }
    }


    public void showWithPrices() {
        List<PaymentItem> list = AppState.getInstance().getPaymentItems();
        // A null list or one with fewer than two items shows the nonet_retry toast and leaves the
        // dialog hidden; for example, a one-item list gives only the toast.
        if (list == null || list.size() <= 1) {
            Toast.makeText(getOwnerActivity(), R.string.nonet_retry, Toast.LENGTH_SHORT).show();
        } else {
            // show() runs first because it triggers onCreate, which binds yearBtn and foreverBtn.
            // Setting their text before the first show would hit null views.
            show();
            // Item 0 is read as the year price and item 1 as the forever price. With prices 30 and
            // 68, each button shows its format string filled with 30 or 68.
            int yearPrice = list.get(0).getPrice();
            int foreverPrice = list.get(1).getPrice();
            yearBtn.setText(String.format(getContext().getString(R.string.year_price), yearPrice));
            foreverBtn.setText(String.format(getContext().getString(R.string.forever_price), foreverPrice));
            // The qualifier is needed because locals with the same names shadow the fields.
            PayDialog.this.yearPrice = yearPrice;
            PayDialog.this.foreverPrice = foreverPrice;
        }

    }
}
