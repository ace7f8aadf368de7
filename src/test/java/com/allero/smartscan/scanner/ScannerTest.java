/*
 * Robolectric tests for the document scanner. They cover a camera scan saved under a user-given
 * name and shared from the operation screen, a camera file that is not a picture, and deleting a
 * scan from history. Camera results are delivered straight to ScannerActivity, and screens opened
 * later are reached with TestSupport.next. Rendered pictures are recognised by their bitmap width
 * of 1000, which every image view and the saved file are checked against.
 */
package com.allero.smartscan.scanner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allero.idcard.R;
import com.allero.smartscan.TestSupport;
import com.allero.smartscan.activity.ScannerActivity;
import com.allero.smartscan.activity.ScannerResultActivity;
import com.allero.smartscan.activity.ScannerResultOperationActivity;
import com.allero.smartscan.bean.ScannerRecorder;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.util.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts as an unpaid user.
        AppState.getInstance().setVip(false);
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        // setup() creates, starts and resumes the activity before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null if the tree has
     * none. It finds the name field in the dialog, whose id the test does not rely on.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True only when the view holds a bitmap exactly 1000 pixels wide. A placeholder or missing
     * drawable fails the check.
     */
    private static boolean shows(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 1000;
    }

    /** Camera picture -> variants -> done -> name -> saved picture and record -> operation screen. */
    @Test
    public void cameraScanIsSavedUnderItsName() throws Exception {
        Activity scanner = start(ScannerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScannerActivity.class));
        scanner.findViewById(R.id.camera_btn).performClick();
        // Unlike the card tests, no camera activity is built. A bare OK result is sent back once
        // the picture file is written.
        ShadowActivity.IntentForResult camera = shadowOf(scanner).getNextStartedActivityForResult();
        TestSupport.renderText(new File(camera.intent.getStringExtra("outputFilePath")), "扫描 合同第一页");
        shadowOf(scanner).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        Activity result = TestSupport.next(scanner, ScannerResultActivity.class);
        // The binary view is polled first. After that, the other four variants are expected to be
        // set too and are checked without waiting.
        TestSupport.waitFor(() -> shows(result.findViewById(R.id.binary_iv)));
        for (int id : new int[]{R.id.auto_iv, R.id.src_iv, R.id.gray_iv, R.id.max_gpu_iv}) {
            assertTrue(shows(result.findViewById(id)));
        }

        Toolbar toolbar = result.findViewById(R.id.toolbar);
        // The done item may not be in the menu straight after launch, so the test polls for it.
        TestSupport.waitFor(() -> toolbar.getMenu().findItem(R.id.item_done) != null);
        toolbar.getMenu().performIdentifierAction(R.id.item_done, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The name is typed into the first text field of the name dialog before OK is pressed.
        findEditText(dialog.getWindow().getDecorView()).setText("合同");
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the name finishes the result screen once the save is done, so polling for
        // finishing waits for the save.
        TestSupport.waitFor(result::isFinishing);

        List<ScannerRecorder> stored = DataSupport.findAll(ScannerRecorder.class);
        assertEquals(1, stored.size());
        assertEquals("合同", stored.get(0).getName());
        assertFalse(DateUtil.isDifferentDay(System.currentTimeMillis(), stored.get(0).getTimeStamp()));
        // The file at the stored path decodes at width 1000, so the picture itself was written and
        // not only the record.
        assertEquals(1000, BitmapFactory.decodeFile(stored.get(0).getPath()).getWidth());

        Activity operation = TestSupport.next(result, ScannerResultOperationActivity.class);
        ImageView center = operation.findViewById(R.id.center_iv);
        // The operation screen loads its image after start, so the test polls until a drawable is
        // set.
        TestSupport.waitFor(() -> center.getDrawable() != null);
        operation.findViewById(R.id.share_iv).performClick();
        Intent chooser = shadowOf(operation).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content URI, and reading it through the content resolver gives
        // back the 1000-wide picture.
        assertEquals("content", stream.getScheme());
        try (InputStream in = operation.getContentResolver().openInputStream(stream)) {
            assertEquals(1000, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    /** A camera file that is no picture: the result screen says so and hides its loading view. */
    @Test
    public void unreadablePictureIsReported() throws Exception {
        Activity scanner = start(ScannerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScannerActivity.class));
        scanner.findViewById(R.id.camera_btn).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(scanner).getNextStartedActivityForResult();
        // These bytes are not an image, so decoding fails.
        Files.write(Paths.get(camera.intent.getStringExtra("outputFilePath")), "no picture".getBytes());
        shadowOf(scanner).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        Activity result = TestSupport.next(scanner, ScannerResultActivity.class);
        // The failure appears as the picture_read_failed toast, and the loading view is hidden by
        // then.
        TestSupport.waitFor(() -> ShadowToast.showedToast(result.getString(R.string.picture_read_failed)));
        assertEquals(View.GONE, result.findViewById(R.id.loading_view).getVisibility());
    }

    /** History lists the scan; tap opens it; delete there removes the row and the list item. */
    @Test
    public void deleteFromOperationScreenUpdatesHistory() throws Exception {
        // Both records point at the same picture file. Deleting one of them must remove only its
        // own row.
        File picture = TestSupport.renderText(
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.png"), "扫描 发票");
        ScannerRecorder kept = new ScannerRecorder();
        kept.setName("发票");
        kept.setPath(picture.getPath());
        kept.save();
        ScannerRecorder gone = new ScannerRecorder();
        gone.setName("收据");
        gone.setPath(picture.getPath());
        gone.save();

        Activity scanner = start(ScannerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScannerActivity.class));
        ((ViewPager) scanner.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView list = scanner.findViewById(R.id.recyclerview);
        // The adapter fills later, so the test polls for two items, then lays the list out so the
        // rows exist as child views.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("收据".equals(((TextView) list.getChildAt(i).findViewById(R.id.content_tv)).getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        // row stays null if no bound row shows that name, and the click then throws.
        row.performClick();

        Activity operation = TestSupport.next(scanner, ScannerResultOperationActivity.class);
        operation.findViewById(R.id.delete_iv).performClick();
        // Delete finishes the operation screen straight away, and the history list then drops to
        // one item.
        assertTrue(operation.isFinishing());
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals("发票", ((TextView) list.getChildAt(0).findViewById(R.id.content_tv)).getText().toString());
        List<ScannerRecorder> stored = DataSupport.findAll(ScannerRecorder.class);
        assertEquals(1, stored.size());
        assertEquals("发票", stored.get(0).getName());
    }

    private static void layout(View view) {
        // An exact 1080 by 1920 measure and layout makes the RecyclerView bind its visible rows
        // without a real window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
