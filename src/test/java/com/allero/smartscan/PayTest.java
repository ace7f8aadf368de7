/*
 * Checks the pay dialog in two ways: opened from the main screen's buy icon, and built directly
 * against a price list the test sets. The first test sets the recognise count to 4, past its
 * limit, then pays for a year. It expects a failure toast, with neither VIP nor extra quota
 * granted. The second shows that a list of fewer than two prices, or no list at all, gives a
 * no-network toast instead of a dialog.
 */
package com.allero.smartscan;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.allero.idcard.R;
import com.allero.smartscan.bean.PaymentItem;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.dialog.PayDialog;
import com.allero.smartscan.util.SpUtil;
import com.allero.smartscan.util.UsageLimiter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The pay dialog, the pay server's order and the Alipay stand-in's unpaid answer. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Before
    public void setUp() {
        AppState.getInstance().setVip(false);
        AppState.getInstance().setPaymentItems(new ArrayList<>());
    }

    @Test
    public void priceButtonPaysAndFailsUnpaid() throws Exception {
        AppCompatActivity activity = TestSupport.startMain();
        TestSupport.waitFor(() -> AppState.getInstance().getPaymentItems().size() == 2);
        // Four uses is past the daily recognise limit of three, so canRecognize stays false unless
        // the payment made the user VIP.
        SpUtil.putValue(App.instance, "recognize", 4);

        activity.findViewById(R.id.buy_iv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("年度会员 30元", ((Button) dialog.findViewById(R.id.year_btn)).getText().toString());
        assertEquals("永久会员 68元", ((Button) dialog.findViewById(R.id.forever_btn)).getText().toString());

        dialog.findViewById(R.id.year_btn).performClick();
        // The payment answers asynchronously, so the test runs the looper until this exact failure
        // toast appears rather than waiting a fixed time.
        TestSupport.waitFor(() -> ShadowToast.showedToast("支付失败 errorCode =1  msg = 支付已取消"));
        assertFalse(AppState.getInstance().isVip());
        assertFalse(UsageLimiter.canRecognize());
    }

    @Test
    public void fewerThanTwoPricesShowsNoNetwork() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PaymentItem item = new PaymentItem();
        AppState.getInstance().setPaymentItems(Collections.singletonList(item));
        PayDialog dialog = new PayDialog(activity);
        dialog.showWithPrices();
        assertFalse(dialog.isShowing());
        assertTrue(ShadowToast.showedToast("网络不可用，请稍后重试"));

        // A null list is treated like a short one: exactly one more toast, and still no dialog.
        int shown = ShadowToast.shownToastCount();
        AppState.getInstance().setPaymentItems(null);
        new PayDialog(activity).showWithPrices();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
