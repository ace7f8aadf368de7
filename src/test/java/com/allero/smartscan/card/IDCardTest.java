/*
 * Robolectric tests for the ID card screen, plus static helpers that LicenceTest and other card
 * tests call to drive any card screen. A test runs prepare, opens a cover screen with open, taps
 * its camera button, then calls shoot. shoot writes a picture to the path named in the camera
 * intent and hands the camera activity's result back to the cover. What the cover then opens or
 * stores is checked, and menu, shared, field and history work the result screen's toolbar, share
 * chooser, form rows and history tab. Three parallel tables let one loop repeat a check over all
 * four card screens.
 */
package com.allero.smartscan.card;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.allero.bd_ocr.BaiduOcrApi;
import com.allero.idcard.R;
import com.allero.ocr.OcrManager;
import com.allero.smartscan.TestSupport;
import com.allero.smartscan.activity.BankActivity;
import com.allero.smartscan.activity.BusinessActivity;
import com.allero.smartscan.activity.DriverActivity;
import com.allero.smartscan.activity.IDCardActivity;
import com.allero.smartscan.activity.IDCardResultActivity;
import com.allero.smartscan.bean.BankRecorder;
import com.allero.smartscan.bean.BusinessRecorder;
import com.allero.smartscan.bean.DriverRecorder;
import com.allero.smartscan.bean.IDCardRecorder;
import com.allero.smartscan.cache.AppState;
import com.baidu.ocr.ui.camera.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ID card, and the steps the card screens share (used by LicenceTest and BankTest). */
@RunWith(RobolectricTestRunner.class)
public class IDCardTest {

    /** What MainActivity sets up before any card screen opens: unpaid, the OCR engine. */
    static void prepare() throws Exception {
        AppState.getInstance().setVip(false);
        OcrManager.getInstance().setApi(new BaiduOcrApi());
        // The OCR engine is set up against the test application context, after the Baidu API has
        // been installed on the manager.
        OcrManager.getInstance().init(RuntimeEnvironment.getApplication(), null);
    }

    static Activity open(Class<? extends Activity> type) {
        // setup() takes the activity through create, start and resume before it is returned. The
        // explicit intent names the activity's own class, as a real launch would.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The camera stand-in: the picture of the lines at its outputFilePath, its own result handed back. */
    static void shoot(Activity host, String... lines) throws Exception {
        // Each line becomes text drawn into the picture file, so the OCR engine reads back roughly
        // these lines.
        shoot(host, file -> TestSupport.renderText(file, lines));
    }

    /**
     * Lets a test write any bytes as the camera's picture, including bytes that are not an image
     * at all.
     */
    interface Picture {
        void writeTo(File file) throws IOException;
    }

    static void shoot(Activity host, Picture picture) throws Exception {
        // Takes one entry off the plain started-activity queue, so later checks of that queue,
        // such as assertNull or TestSupport.next, see only what the cover opens after the picture
        // is handled.
        shadowOf(host).getNextStartedActivity();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // Fails early if the camera button launched anything other than the camera screen.
        assertEquals(CameraActivity.class.getName(), started.intent.getComponent().getClassName());
        // The cover reads the picture from the path it put in the camera intent, so the file must
        // be written there.
        picture.writeTo(new File(started.intent.getStringExtra("outputFilePath")));
        // Only create() is run, which is enough for the camera activity to set the result code and
        // intent that are read on the next line.
        Activity camera = Robolectric.buildActivity(CameraActivity.class, started.intent).create().get();
        // The cover gets that result through onActivityResult, exactly as if the camera had
        // finished.
        shadowOf(host).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /**
     * Runs a toolbar menu action once the menu has it.
     */
    static void menu(Activity activity, int id) throws Exception {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The menu item may not be present straight after setup, so the helper polls until
        // findItem returns it.
        TestSupport.waitFor(() -> toolbar.getMenu().findItem(id) != null);
        toolbar.getMenu().performIdentifierAction(id, 0);
    }

    /** Taps share and returns the text handed to the chooser. */
    static String shared(Activity activity) throws Exception {
        menu(activity, R.id.item_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text sits inside the intent that the chooser wraps, not on the chooser intent
        // itself.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The value field of a TitleValueView row. */
    static EditText field(View parent, int row) {
        // The row id finds a TitleValueView, and value_et is looked up inside it, so the same
        // helper works for any row on any card.
        return parent.findViewById(row).findViewById(R.id.value_et);
    }

    /** Opens the history tab and waits for its list to show the rows. */
    static RecyclerView history(Activity activity, int rows) throws Exception {
        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(1).select();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The rows appear only after the tab switch has loaded them, so the helper polls until the
        // child count matches.
        TestSupport.waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    /** The four card screens, their camera buttons and what each stores. */
    private static final List<Class<? extends Activity>> COVERS = Arrays.asList(
            IDCardActivity.class, DriverActivity.class, BusinessActivity.class, BankActivity.class);
    /**
     * Entry i matches COVERS i and RECORDS i. The driving licence, business licence and bank
     * screens share one button id, and only the ID card has its own.
     */
    private static final int[] CAMERA_BUTTONS = {R.id.id_card_front_button_native, R.id.bank_front_btn,
            R.id.bank_front_btn, R.id.bank_front_btn};
    private static final List<Class<?>> RECORDS = Arrays.asList(
            IDCardRecorder.class, DriverRecorder.class, BusinessRecorder.class, BankRecorder.class);

    @Before
    public void setUp() throws Exception {
        // Runs before every test so each card screen starts unpaid and with the OCR engine ready.
        prepare();
    }

    @Test
    public void unreadablePhotoHidesTheLoadingViewAndOpensNothing() throws Exception {
        // A file of plain text bytes cannot be read as a picture. For each screen, the loading
        // view shows at first and then goes GONE, no result screen opens, and no record of that
        // screen's type is saved.
        for (int i = 0; i < COVERS.size(); i++) {
            Activity cover = open(COVERS.get(i));
            cover.findViewById(CAMERA_BUTTONS[i]).performClick();
            shoot(cover, file -> Files.write(file.toPath(), "no picture".getBytes()));
            View loading = cover.findViewById(R.id.loading_view);
            // Right after the result arrives, before any polling, the loading view must already be
            // visible.
            assertEquals(View.VISIBLE, loading.getVisibility());
            TestSupport.waitFor(() -> loading.getVisibility() == View.GONE);
            assertNull(shadowOf(cover).getNextStartedActivity());
            assertEquals(0, DataSupport.findAll(RECORDS.get(i)).size());
        }
    }

    @Test
    public void leavingBeforeTheResultKeepsTheRecordAndOpensNothing() throws Exception {
        // Closing the cover right after the shot must not lose the scan. The record is still
        // saved, but no result screen is started.
        for (int i = 0; i < COVERS.size(); i++) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(COVERS.get(i),
                    new Intent(RuntimeEnvironment.getApplication(), COVERS.get(i))).setup();
            Activity cover = controller.get();
            cover.findViewById(CAMERA_BUTTONS[i]).performClick();
            // The same lines go to every screen and include rows from several card kinds, so each
            // screen can find something to save.
            shoot(cover, "姓名 张三", "证号 310115198503151234", "证件编号 110108012345678");
            // The cover is paused, stopped and destroyed before the test waits for anything.
            controller.pause().stop().destroy();
            Class<?> record = RECORDS.get(i);
            // The save happens after the cover is gone, so this polls until exactly one record of
            // that screen's type exists.
            TestSupport.waitFor(() -> DataSupport.findAll(record).size() == 1);
            assertNull(shadowOf(cover).getNextStartedActivity());
        }
    }

    @Test
    public void frontAndBackAreReadStoredShownEditedAndListed() throws Exception {
        Activity cover = open(IDCardActivity.class);
        cover.findViewById(R.id.id_card_front_button_native).performClick();
        shoot(cover, "姓名 张三", "性别 男", "民族 汉", "住址 北京市海淀区", "公民身份号码 110101199001011234");
        Activity front = TestSupport.next(cover, IDCardResultActivity.class);
        View frontCard = front.findViewById(R.id.front_cardview);
        assertTrue(frontCard.isShown());
        // A front-side scan shows only the front card view.
        assertFalse(front.findViewById(R.id.back_cardview).isShown());
        assertEquals("张三", field(frontCard, R.id.name_view).getText().toString());
        assertEquals("110101199001011234", field(frontCard, R.id.card_num_view).getText().toString());
        List<IDCardRecorder> stored = DataSupport.findAll(IDCardRecorder.class);
        assertEquals(1, stored.size());
        // The front side is stored with side 2, and the back side stored later with side 1.
        assertEquals(2, stored.get(0).getSide());
        assertEquals("北京市海淀区", stored.get(0).getAddress());

        // The first edit tap makes the rows editable. The second makes them read-only again and
        // saves the change to the existing record, so the count stays at one.
        menu(front, R.id.item_edit);
        EditText name = field(frontCard, R.id.name_view);
        assertTrue(name.isEnabled());
        name.setText("李四");
        menu(front, R.id.item_edit);
        assertFalse(name.isEnabled());
        stored = DataSupport.findAll(IDCardRecorder.class);
        assertEquals(1, stored.size());
        assertEquals("李四", stored.get(0).getName());
        assertTrue(shared(front).contains("李四"));

        // The back is scanned from the same cover, which opens a second result screen.
        cover.findViewById(R.id.id_card_back_button_native).performClick();
        shoot(cover, "签发机关 北京市公安局", "有效期限 20150101-20250101");
        Activity back = TestSupport.next(cover, IDCardResultActivity.class);
        View backCard = back.findViewById(R.id.back_cardview);
        assertTrue(backCard.isShown());
        assertFalse(back.findViewById(R.id.front_cardview).isShown());
        assertEquals("北京市公安局", field(backCard, R.id.issue_authority_view).getText().toString());
        // The raw range 20150101-20250101 is shown as a dotted start date, then a dash, then the
        // end date written with year, month and day markers.
        assertEquals("2015.01.01 - 2025 年 01 月 01 日", field(backCard, R.id.expire_date_view).getText().toString());
        // findAll returns the back record as the second row, and it carries side 1.
        assertEquals(1, DataSupport.findAll(IDCardRecorder.class).get(1).getSide());
        menu(back, R.id.item_edit);
        field(backCard, R.id.issue_authority_view).setText("北京市公安局海淀分局");
        menu(back, R.id.item_edit);

        // The cover's history lists both scans. The back-side card comes first because it is
        // newest, and it shows the edited authority, so the edit reached the stored record.
        RecyclerView list = history(cover, 2);
        View newest = list.getChildAt(0);
        assertEquals(R.id.back_cardview, newest.getId());
        assertEquals("北京市公安局海淀分局", field(newest, R.id.issue_authority_view).getText().toString());
        assertEquals("2015.01.01 - 2025 年 01 月 01 日", field(newest, R.id.expire_date_view).getText().toString());
        View older = list.getChildAt(1);
        assertEquals(R.id.front_cardview, older.getId());
        // The older front row still shows the name as edited earlier.
        assertEquals("李四", field(older, R.id.name_view).getText().toString());
    }
}
