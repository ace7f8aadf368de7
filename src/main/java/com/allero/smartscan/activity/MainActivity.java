/*
 * Main screen with a navigation drawer that opens each recognition screen, shows the text
 * recognition page in the content frame, and checks payment state. onCreate binds views and builds
 * the toolbar, drawer and drawer header first, then asks for storage and phone-state permissions.
 * Only the requester's callback starts the payment queries and OCR setup. The payment queries run
 * on an IO thread and store the VIP flag and price items in the shared AppState, and the buy icon
 * in the drawer header is hidden for VIP users. Drawer picks start the matching activity and send
 * an analytics event.
 */
package com.allero.smartscan.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.ocr.OcrManager;
import com.allero.bd_ocr.BaiduOcrApi;
import com.allero.idcard.R;
import com.allero.ocr_base.LogUtil;
import com.allero.ocr_base.OCRInitListener;
import com.allero.smartscan.activity.setting.SettingActivity;
import com.allero.smartscan.base.BaseActivity;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.dialog.PayDialog;
import com.allero.smartscan.networkservice.PaymentApiClient;
import com.allero.smartscan.util.ActivityUtil;
import com.allero.smartscan.util.ChannelUtil;
import com.allero.smartscan.util.DeviceUtil;
import com.allero.smartscan.util.PermissionRequester;
import com.allero.smartscan.util.ToolbarUtil;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity {

    private static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Kept as a field because permission results arrive later through onRequestPermissionsResult,
     * which forwards them here.
     */
    private PermissionRequester permissionHelper;
    /**
     * Buy icon from the drawer header; assigned in setupNavigation, which runs before the
     * permission request that leads to the payment check that may hide it.
     */
    private ImageView buyIv;

    /**
     * Handles drawer picks: each known item opens its screen and sends an analytics event, the
     * word item only sends an event, and an unknown id just closes the drawer.
     */
    private NavigationView.OnNavigationItemSelectedListener drawerItemListener = new NavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.item_idcard:
                    Intent intent = new Intent(MainActivity.this, IDCardActivity.class);
                    startActivity(intent);
                    MobclickAgent.onEvent(getApplicationContext(),"idcard","idcard");
                    break;
                case R.id.item_driver_license:
                    Intent driver = new Intent(MainActivity.this, DriverActivity.class);
                    startActivity(driver);
                    MobclickAgent.onEvent(getApplicationContext(),"driver");
                    break;
                case R.id.item_business:
                    Intent bus = new Intent(MainActivity.this, BusinessActivity.class);
                    startActivity(bus);
                    MobclickAgent.onEvent(getApplicationContext(),"business");
                    break;
                case R.id.item_scanner:
                    Intent scaner = new Intent(MainActivity.this, ScannerActivity.class);
                    startActivity(scaner);
                    MobclickAgent.onEvent(getApplicationContext(),"scanner");
                    break;
                case R.id.item_bank:
                    Intent bank = new Intent(MainActivity.this, BankActivity.class);
                    startActivity(bank);
                    MobclickAgent.onEvent(getApplicationContext(),"bank");
                    break;
                case R.id.item_word:
                    MobclickAgent.onEvent(getApplicationContext(),"word");
                    break;
            }

            // Runs for every item, recognised or not, so the drawer closes after any pick.
            drawerLayout.closeDrawers();

            // Returning false tells NavigationView not to show the item as selected, so no entry
            // stays highlighted.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ToolbarUtil.initToolbarTitle(this, toolbar);
        getSupportActionBar().setTitle(R.string.word_recognize);
        // Drawer and header are set up before the permission request, so buyIv is not null when a
        // payment result arrives.
        setupDrawer();
        setupNavigation();

        permissionHelper = new PermissionRequester();
        // The lambda does not read granted; it runs initPayInfo and then initOcr whenever the
        // requester calls it back.
        permissionHelper.requestPermissions(this, granted -> {
                    initPayInfo();
                    initOcr();
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE

        );

    }

    /**
     * Starts two independent requests on the IO scheduler; with no observeOn, both result handlers
     * run on a background thread.
     */
    private void initPayInfo() {
        LogUtil.d(TAG, "initPayInfo before");

        // A result code of 0 sets the VIP flag and any other code clears it; an error is only
        // logged and leaves the flag as it was.
        PaymentApiClient.checkPay(DeviceUtil.getDeviceId(), "6", ChannelUtil.getMetaData(this, "UMENG_CHANNEL"))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(result -> {
                    LogUtil.d(TAG, "initPayInfo right = " + result.toString());
                    LogUtil.d(TAG, "initPayInfo right = " + (result.getResultCode() == 0));
                    AppState.getInstance().setVip((result.getResultCode() == 0));
                    // The view change is posted to the main thread because this handler runs on
                    // the IO thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int visibilty = AppState.getInstance().isVip() ? View.GONE : View.VISIBLE;
                            buyIv.setVisibility(visibilty);
                        }
                    });
                }, error -> {
                    LogUtil.d(TAG, "initPayInfo error msg = " + error.getMessage());
                });

        PaymentApiClient.getPayments()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(result -> {
                    LogUtil.d(TAG, "getPayments right = " + result.toString());
                    AppState.getInstance().setPaymentItems(result.getData());
                    LogUtil.d(TAG, "getPayments right = " + result.getData());
                    // This request also writes the VIP flag from its own result code. The two
                    // requests run at the same time, so the one finishing last decides the flag,
                    // and this one does not update buyIv.
                    AppState.getInstance().setVip((result.getResultCode() == 0));

                }, error -> {
                    LogUtil.d(TAG, "getPayments error msg = " + error.getMessage());
                });

    }

    private void setupNavigation() {
        navigationView.setNavigationItemSelectedListener(drawerItemListener);

        // Both header icons are looked up in header index 0, the navigation view's first header.
        ImageView settingIv = navigationView.getHeaderView(0).findViewById(R.id.setting_iv);

        settingIv.setOnClickListener(view -> {
            ActivityUtil.startActivity(this, SettingActivity.class);
        });

        buyIv = navigationView.getHeaderView(0).findViewById(R.id.buy_iv);
        buyIv.setOnClickListener(view -> {
            new PayDialog(this).showWithPrices();
        });

    }

    /**
     * Adds the text recognition fragment to the content frame, then sets the Baidu backend on the
     * OcrManager singleton and initialises it with this activity; success and failure are only
     * logged.
     */
    private void initOcr() {
        //文字识别
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_content, new TextRecFragment())
                .commit();

        OcrManager.getInstance().setApi(new BaiduOcrApi());
        OcrManager.getInstance().init(MainActivity.this, new OCRInitListener() {
            @Override
            public void onSuccess() {
                LogUtil.d(TAG, "onSuccess");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                LogUtil.d(TAG, "errorCode = " + errorCode + "   errorMsg = " + errorMsg);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on to the requester, which is how the callback given in onCreate gets
        // its answer.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void setupDrawer() {
        // Ties the toolbar's navigation button to the drawer; syncState then sets the icon to
        // match the drawer's current open or closed state.
        android.support.v7.app.ActionBarDrawerToggle drawerToggle = new android.support.v7.app.ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }


}
