package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the OCR SDK's camera screen. A camera is a device, so this is a plain stand-in: it
 * finishes at once with RESULT_OK, echoing the "contentType" extra; the picture is the file that
 * the user (or a test) put at the "outputFilePath" extra.
 */
public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("contentType", getIntent().getStringExtra("contentType"));
        setResult(RESULT_OK, result);
        finish();
    }
}
