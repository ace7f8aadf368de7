/*
 * Drives the main screen under Robolectric along two ways into text recognition: a picture handed
 * back by CameraActivity, and an image inserted into a fake media provider and picked from the
 * main screen's list through CropActivity. Each way expects the recognised lines, joined by a
 * newline, in the result screen's content_et box. It also expects the text to be stored as
 * TextRecorder rows read back through LitePal's DataSupport. The camera test also checks the
 * stored path, the day of the timestamp and the "recognize" counter kept by SpUtil. The gallery
 * test checks that cancel stores nothing and that confirming the same picture twice stores one
 * row.
 */
package com.allero.smartscan.text;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.allero.idcard.R;
import com.allero.smartscan.TestSupport;
import com.allero.smartscan.activity.CropActivity;
import com.allero.smartscan.activity.MainActivity;
import com.allero.smartscan.activity.TextResultActivity;
import com.allero.smartscan.bean.TextRecorder;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.util.DateUtil;
import com.allero.smartscan.util.SpUtil;
import com.baidu.ocr.ui.camera.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;

import java.io.File;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Text from the camera and from the gallery, recognised, stored and shown. */
@RunWith(RobolectricTestRunner.class)
public class TextRecognitionTest {

    @Before
    public void setUp() throws Exception {
        // AppState is reached through getInstance, a shared object, so the VIP flag is set before
        // every test instead of depending on what an earlier test left.
        AppState.getInstance().setVip(false);
    }

    /** Runs the main looper, frames (layout) included. */
    static void frames() {
        // idleFor advances the main looper's clock as well as running ready tasks, so delayed work
        // such as frame callbacks also runs; 100 ms spans several frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String shownText(TextResultActivity result) {
        // The result screen shows its text in this edit box; the tests use the value both as the
        // expected text and as the failure message.
        return ((EditText) result.findViewById(R.id.content_et)).getText().toString();
    }

    @Test
    public void cameraPictureIsRecognisedStoredAndShown() throws Exception {
        MainActivity main = TestSupport.startMain();
        // Lets the main screen finish layout before its button is clicked.
        frames();
        main.findViewById(R.id.fab).performClick();
        CameraActivity camera = TestSupport.next(main, CameraActivity.class);
        // The camera screen's intent names the file the picture goes to; the test writes its own
        // two-line image there, and the stored record's path must later equal this value.
        String picture = camera.getIntent().getStringExtra("outputFilePath");
        TestSupport.renderText(new File(picture), "今天天气很好", "我们去公园散步");
        // receiveResult matches the intent main started and calls main's onActivityResult with the
        // camera screen's result code and data, as if the camera screen had finished.
        shadowOf(main).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        TextResultActivity result = TestSupport.next(main, TextResultActivity.class);
        // contains, not equals, so the check passes if the box holds more than the two lines, as
        // long as they appear in order with one newline between them.
        assertTrue(shownText(result), shownText(result).contains("今天天气很好\n我们去公园散步"));
        List<TextRecorder> stored = DataSupport.findAll(TextRecorder.class);
        assertEquals(1, stored.size());
        assertEquals(shownText(result), stored.get(0).getText());
        assertEquals(picture, stored.get(0).getPath());
        // Compares by calendar day, not by millisecond, so the stored time only has to fall on
        // today.
        assertFalse(DateUtil.isDifferentDay(System.currentTimeMillis(), stored.get(0).getTimeStamp()));
        // The counter reads 0 when it is absent, so 1 means exactly one recognition was counted.
        assertEquals(1, SpUtil.getValue(main, "recognize", 0));
    }

    @Test
    public void galleryPhotoIsCroppedRecognisedAndStoredOnce() throws Exception {
        // Registers Robolectric's FakeMediaProvider under the MediaStore authority, so the insert
        // and query below have a provider to answer them.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "note.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        // The provider picks the file path for the new row, so the DATA column is read back to
        // learn where the image must be written; moveToFirst expects the one inserted row.
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        TestSupport.renderText(new File(path), "白日依山尽", "黄河入海流");

        MainActivity main = TestSupport.startMain();
        frames();
        RecyclerView photos = main.findViewById(R.id.recycleview);
        // The list fills asynchronously, so each check runs frames again until the single inserted
        // image appears as one child.
        TestSupport.waitFor(() -> {
            frames();
            return photos.getChildCount() == 1;
        });

        // cancel closes the crop screen
        photos.getChildAt(0).performClick();
        CropActivity crop = TestSupport.next(main, CropActivity.class);
        ImageView picture = crop.findViewById(R.id.crop_view);
        // The crop view must hold a decoded bitmap 1000 pixels wide before the cancel path is
        // tried.
        assertEquals(1000, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        crop.findViewById(R.id.cancel_button).performClick();
        assertTrue(crop.isFinishing());
        // Cancel must finish the crop screen without storing a record.
        assertEquals(0, DataSupport.findAll(TextRecorder.class).size());

        // confirm twice: recognised and shown both times, stored once
        for (int i = 0; i < 2; i++) {
            // Each pass reopens the crop screen from the same list item.
            photos.getChildAt(0).performClick();
            crop = TestSupport.next(main, CropActivity.class);
            crop.findViewById(R.id.confirm_button).performClick();
            // The result screen is started by the crop screen, not by main, so it is fetched from
            // crop.
            TextResultActivity result = TestSupport.next(crop, TextResultActivity.class);
            assertTrue(shownText(result), shownText(result).contains("白日依山尽\n黄河入海流"));
            assertTrue(crop.isFinishing());
        }
        List<TextRecorder> stored = DataSupport.findAll(TextRecorder.class);
        // Two confirmations of the same picture both show text, but only one row is kept, and it
        // carries the gallery file's path.
        assertEquals(1, stored.size());
        assertEquals(path, stored.get(0).getPath());
    }
}
