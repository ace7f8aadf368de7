/*
 * Builds the hand-test activity from an explicit intent and clicks its buttons in order. It clicks
 * init first and waits for its success toast before recognising. The recognise button starts the
 * camera for a result with request code 106 and at once reports a failure with code 2. The test
 * then writes a rendered text image to the file path the camera intent names and hands the result
 * back. It expects the recognised line in the result view.
 */
package com.allero.smartscan.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.allero.idcard.R;
import com.allero.smartscan.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /** Init OCR, recognise a camera shot, list photos: the hand-test screen's buttons. */
    @Test
    public void buttonsInitRecogniseAndListPhotos() throws Exception {
        Activity activity = Robolectric.buildActivity(TestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)).setup().get();

        activity.findViewById(R.id.recognize_init).performClick();
        TestSupport.waitFor(() -> ShadowToast.showedToast("onSuccess"));

        TextView resultTv = activity.findViewById(R.id.result_tv);
        activity.findViewById(R.id.recognize_general_btn).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(106, camera.requestCode);
        // the button also asks for text from no file: the failure is shown, not a crash
        TestSupport.waitFor(() -> resultTv.getText().toString().startsWith("code = 2  msg = "));
        // The picture is drawn at the path the camera intent carries in outputFilePath, so the
        // result handler finds a real image with known words to read.
        TestSupport.renderText(new File(camera.intent.getStringExtra("outputFilePath")), "测试 识别文字");
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        TestSupport.waitFor(() -> resultTv.getText().toString().contains("contents=[测试 识别文字]"));
        // The whole result text is compared: one line, direction 0, and exactly the drawn words.
        assertEquals("OCRResult{lineCount=1, direction=0, contents=[测试 识别文字]}", resultTv.getText().toString());

        activity.findViewById(R.id.get_photo_btn).performClick();
        // Listing photos must leave the activity running.
        assertFalse(activity.isFinishing());
    }
}
