/*
 * Checks the per-feature daily use counts that UsageLimiter keeps in preferences through SpUtil,
 * and the DateUtil helpers they rest on. Counts are stored under the names in KEYS and read back
 * by count. Each gate still allows use when the count equals its limit and refuses one use later,
 * unless AppState marks the user VIP. checkDailyReset zeroes every count when the stored
 * last_use_time falls on another calendar day, and stores the current time. A second call on the
 * same day therefore leaves the counts alone.
 */
package com.allero.smartscan;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.allero.idcard.R;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.dialog.PayDialog;
import com.allero.smartscan.util.DateUtil;
import com.allero.smartscan.util.SpUtil;
import com.allero.smartscan.util.UsageLimiter;
import com.baidu.ocr.ui.camera.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily quotas (the trial check) and the dates they rest on. */
@RunWith(RobolectricTestRunner.class)
public class QuotaTest {

    /**
     * Preference keys of the seven counted features, in the same order as the limits and gates in
     * gatesRefusePastTheirDailyCount.
     */
    private static final String[] KEYS = {"recognize", "translate", "idcard", "bank", "business", "driver", "scanner"};

    @Before
    public void setUp() {
        AppState.getInstance().setVip(false);
        AppState.getInstance().setPaymentItems(new ArrayList<>());
    }

    private static int count(String key) {
        // The stored value comes back as an Object; 0 is the default for a key never written.
        return (int) SpUtil.getValue(App.instance, key, 0);
    }

    @Test
    public void cameraButtonOpensPayDialogPastTheLimit() throws Exception {
        AppCompatActivity activity = TestSupport.startMain();
        TestSupport.waitFor(() -> AppState.getInstance().getPaymentItems().size() == 2);

        // At three recognitions the camera still opens and no dialog appears; at four the button
        // starts nothing and shows the pay dialog instead.
        SpUtil.putValue(App.instance, "recognize", 3);
        activity.findViewById(R.id.fab).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        SpUtil.putValue(App.instance, "recognize", 4);
        activity.findViewById(R.id.fab).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gatesRefusePastTheirDailyCount() {
        // Daily limits in KEYS order: recognise 3, translate 3, ID card 2, and 1 for each of the
        // rest.
        int[] limits = {3, 3, 2, 1, 1, 1, 1};
        BooleanSupplier[] gates = {UsageLimiter::canRecognize, UsageLimiter::canTranslate, UsageLimiter::canUseIdCard,
                UsageLimiter::canUseBank, UsageLimiter::canUseBusiness, UsageLimiter::canUseDriver,
                UsageLimiter::canUseScanner};
        for (int i = 0; i < KEYS.length; i++) {
            for (int n = 0; n < limits[i]; n++) {
                UsageLimiter.increaseCount(KEYS[i]);
            }
            assertTrue(KEYS[i], gates[i].getAsBoolean());
            UsageLimiter.increaseCount(KEYS[i]);
            // increaseCount adds exactly one per call. For recognize, three calls plus this one
            // give a stored count of 4.
            assertEquals(limits[i] + 1, count(KEYS[i]));
            assertFalse(KEYS[i], gates[i].getAsBoolean());
        }
        // With VIP set, every gate opens even though each count is now past its limit.
        AppState.getInstance().setVip(true);
        for (BooleanSupplier gate : gates) {
            assertTrue(gate.getAsBoolean());
        }
    }

    @Test
    public void countsResetOnANewDayOnly() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // A last use one day back makes the reset due. Every count is set to 5 first so that the
        // reset shows.
        SpUtil.putValue(App.instance, "last_use_time", yesterday.getTimeInMillis());
        for (String key : KEYS) {
            SpUtil.putValue(App.instance, key, 5);
        }
        UsageLimiter.checkDailyReset();
        for (String key : KEYS) {
            assertEquals(key, 0, count(key));
        }
        assertFalse(DateUtil.isDifferentDay(System.currentTimeMillis(),
                (long) SpUtil.getValue(App.instance, "last_use_time", 0L)));

        // The reset just stored today's time, so this second call must leave the count at 5.
        SpUtil.putValue(App.instance, "recognize", 5);
        UsageLimiter.checkDailyReset();
        assertEquals(5, count("recognize"));
    }

    @Test
    public void dateFormats() {
        long morning = new GregorianCalendar(2019, Calendar.MARCH, 5, 8, 9, 10).getTimeInMillis();
        assertEquals("2019-03-05 08:09:10", DateUtil.formatTimestamp(morning));
        assertEquals("2019 年 03 月 05 日", DateUtil.formatChineseDate("20190305"));
        // formatDotDate uses only the first eight digits and ignores the ninth. A seven-digit
        // string (for the Chinese form) and a null input (for the dotted form) both give an empty
        // string.
        assertEquals("2019.03.05", DateUtil.formatDotDate("201903051"));
        assertEquals("", DateUtil.formatChineseDate("2019035"));
        assertEquals("", DateUtil.formatDotDate(null));

        long lateNight = new GregorianCalendar(2019, Calendar.MARCH, 5, 23, 59).getTimeInMillis();
        long nextDay = new GregorianCalendar(2019, Calendar.MARCH, 6, 0, 1).getTimeInMillis();
        // Two minutes apart across midnight is a different day, while 08:09 and 23:59 on one date
        // are not. The same month and day a year apart also count as different days.
        assertTrue(DateUtil.isDifferentDay(nextDay, lateNight));
        assertFalse(DateUtil.isDifferentDay(lateNight, morning));
        assertTrue(DateUtil.isDifferentDay(morning, new GregorianCalendar(2018, Calendar.MARCH, 5).getTimeInMillis()));
    }
}
