/*
 * Drives the launcher screen through TestSupport.startMain and checks what it shows and where its
 * drawer leads. Each test first resets the shared AppState singleton to non-VIP with an empty
 * price list. It then runs the main looper until the price list holds two items, which marks the
 * screen's price loading as done. The first test inspects the toolbar title, the drawer menu and
 * header, the hosted fragment, its tabs and the camera button. The second taps each drawer item
 * and the header icons, and checks the screen or dialog each one opens.
 */
package com.allero.smartscan;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.allero.idcard.R;
import com.allero.smartscan.activity.BankActivity;
import com.allero.smartscan.activity.BusinessActivity;
import com.allero.smartscan.activity.DriverActivity;
import com.allero.smartscan.activity.IDCardActivity;
import com.allero.smartscan.activity.MainActivity;
import com.allero.smartscan.activity.ScannerActivity;
import com.allero.smartscan.activity.TextRecFragment;
import com.allero.smartscan.activity.setting.SettingActivity;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.dialog.PayDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its drawer and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Resets the singleton's VIP flag and price list so each test starts non-VIP, and the
        // waits below see a fresh load of two prices rather than a list left over from earlier.
        AppState.getInstance().setVip(false);
        AppState.getInstance().setPaymentItems(new ArrayList<>());
    }

    @Test
    public void startShowsMainScreenAndAsksPayServer() throws Exception {
        AppCompatActivity activity = TestSupport.startMain();
        View buyIv = activity.findViewById(R.id.buy_iv);
        // The icon is hidden by hand first, so the wait below passes only once the screen itself
        // makes it visible again, together with the two loaded prices.
        buyIv.setVisibility(View.GONE);
        TestSupport.waitFor(() -> buyIv.getVisibility() == View.VISIBLE
                && AppState.getInstance().getPaymentItems().size() == 2);

        assertTrue(activity instanceof MainActivity);
        assertEquals("文字识别", activity.getSupportActionBar().getTitle());
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        // Six entries, matching the five screen items and item_word that drawerOpensEachScreen
        // taps.
        assertEquals(6, drawer.getMenu().size());
        assertNotNull(drawer.getHeaderView(0).findViewById(R.id.setting_iv));
        // The buy icon found on the activity is the same view as the one in the drawer header, so
        // it lives in that header.
        assertEquals(buyIv, drawer.getHeaderView(0).findViewById(R.id.buy_iv));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof TextRecFragment);
        TabLayout tabs = activity.findViewById(R.id.tab);
        assertEquals(2, tabs.getTabCount());
        assertTrue(tabs.getTabAt(0).getIcon() != null && tabs.getTabAt(1).getIcon() != null);
        assertTrue(activity.findViewById(R.id.fab).isShown());
        // no toast, the analytics set-up's failure toast among them
        Thread.sleep(200);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());

        // the page's view made again (detached, then attached) keeps its two tabs
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // commitNow runs each transaction at once, so the page's view is destroyed and rebuilt
        // before the tab count is read. Tabs added a second time on rebuild would give more than
        // two.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tab)).getTabCount());
    }

    @Test
    public void drawerOpensEachScreen() throws Exception {
        AppCompatActivity activity = TestSupport.startMain();
        TestSupport.waitFor(() -> AppState.getInstance().getPaymentItems().size() == 2);
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        int[] items = {R.id.item_idcard, R.id.item_driver_license, R.id.item_business, R.id.item_scanner, R.id.item_bank};
        Class<?>[] screens = {IDCardActivity.class, DriverActivity.class, BusinessActivity.class,
                ScannerActivity.class, BankActivity.class};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction fires the item as a tap would. getNextStartedActivity
            // removes the intent it returns, so each pass of the loop sees only the start caused
            // by its own item.
            menu.performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        menu.performIdentifierAction(R.id.item_word, 0);
        // The text item belongs to the screen already shown, so it starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.setting_iv).performClick();
        Intent setting = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        // The shadow only records the start, so the captured intent is fed back to Robolectric to
        // actually build the settings screen.
        AppCompatActivity settings = (AppCompatActivity) Robolectric.buildActivity(SettingActivity.class, setting).setup().get();
        assertEquals("设置", settings.getSupportActionBar().getTitle());
        assertEquals("智能识别", ((TextView) settings.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("1.0.6", ((TextView) settings.findViewById(R.id.content_tv)).getText().toString());

        activity.findViewById(R.id.buy_iv).performClick();
        // getLatestDialog returns the dialog most recently shown; the buy icon must open the pay
        // dialog with one labelled button per membership.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayDialog && dialog.isShowing());
        assertEquals("年度会员 30元", ((Button) dialog.findViewById(R.id.year_btn)).getText().toString());
        assertEquals("永久会员 68元", ((Button) dialog.findViewById(R.id.forever_btn)).getText().toString());
    }
}
