/*
 * Launches the main screen as the tests do and waits until at least one price is loaded. It then
 * lets late main-looper work run before printing the screen's state to standard output. The output
 * covers the title, each tab's page class and icon, the camera button, the drawer items, the buy
 * icon, the price count and any toasts. It asserts nothing, so it reports the state rather than
 * failing on it.
 */
package com.allero.smartscan;

import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;

import com.allero.idcard.R;
import com.allero.smartscan.cache.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host (Robolectric) and prints what the main screen shows. Not part of the
 * normal test run: {@code mvn test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {

        AppCompatActivity activity = TestSupport.startMain();

        View buyIv = activity.findViewById(R.id.buy_iv);
        TestSupport.waitFor(() -> !AppState.getInstance().getPaymentItems().isEmpty());
        // The short sleep and the extra idle give work posted just after the prices arrive, such
        // as a toast, time to reach the looper.
        Thread.sleep(200);
        shadowOf(activity.getMainLooper()).idle();

        System.out.println("title: " + activity.getSupportActionBar().getTitle());
        TabLayout tabs = activity.findViewById(R.id.tab);
        PagerAdapter pages = ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The page class comes from the pager's adapter, which this line casts to
            // FragmentPagerAdapter; the tab only supplies whether an icon is set.
            System.out.println("tab " + i + ": " + ((FragmentPagerAdapter) pages).getItem(i).getClass().getSimpleName()
                    + (tabs.getTabAt(i).getIcon() != null ? " (icon)" : ""));
        }
        System.out.println("camera button: " + (activity.findViewById(R.id.fab).isShown() ? "shown" : "hidden"));
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("drawer item: " + menu.getItem(i).getTitle());
        }
        System.out.println("buy icon: " + (buyIv.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        System.out.println("prices loaded: " + AppState.getInstance().getPaymentItems().size());
        // The latest toast's text is appended only when at least one toast was shown.
        System.out.println("toasts shown: " + ShadowToast.shownToastCount()
                + (ShadowToast.shownToastCount() > 0 ? " (last: " + ShadowToast.getTextOfLatestToast() + ")" : ""));
    }
}
