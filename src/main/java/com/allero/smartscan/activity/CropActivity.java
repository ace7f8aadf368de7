/*
 * Lets the user confirm an image for text recognition. onCreate loads the image path handed over
 * by the previous screen into the crop view. The confirm button then runs two chained callbacks:
 * Tiny file compression first, then OcrManager basic recognition on the compressed file. A loading
 * panel is shown when the chain starts and hidden in each of its three endings: compression
 * failure, recognition failure and recognition success. On success the record is built from the
 * OCR result, stored once per original image path and handed over through AppState, and the
 * activity replaces itself with the result screen.
 */
package com.allero.smartscan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.idcard.R;
import com.allero.ocr.OcrManager;
import com.allero.ocr_base.LogUtil;
import com.allero.ocr_base.OCRListener;
import com.allero.ocr_base.OCRResult;
import com.allero.smartscan.base.BaseActivity;
import com.allero.smartscan.bean.TextRecorder;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.converter.TextConverter;
import com.allero.smartscan.util.RecordChecker;
import com.allero.smartscan.util.UsageLimiter;
import com.allero.smartscan.widget.CropView;
import com.zxy.tiny.Tiny;

import java.io.File;

/**
 * Crop step for a text scan. It reads the image path stored under "path", and on confirm it passes
 * the image through Tiny and then basic OCR. The resulting TextRecorder goes to TextResultActivity
 * under "recorder".
 */
public class CropActivity extends BaseActivity implements View.OnClickListener {
    private static final String logTag = CropActivity.class.getSimpleName();

    @BindView(R.id.crop_view)
    CropView cropView;

    @BindView(R.id.rotate_button)
    ImageView rotateButton;

    @BindView(R.id.confirm_button)
    ImageView confirmButton;

    @BindView(R.id.cancel_button)
    ImageView cancelButton;

    @BindView(R.id.lin_loading)
    LinearLayout loadingLinlayout;

    /**
     * Holds the original image path from the handed data. The compressed copy is only passed to
     * OCR; this value becomes the record's path and the key for the duplicate check.
     */
    private String filePath = "";

    private TextConverter recorderConverter = new TextConverter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);
        // The cast assumes the value stored under "path" is a String; a value of another type
        // throws ClassCastException here.
        filePath = (String) takeHandedData("path");
        LogUtil.d(logTag, filePath);
        cropView.setFilePath(filePath);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_button:
                loadingLinlayout.setVisibility(View.VISIBLE);
                LogUtil.d(logTag, "origin size = " + new File(filePath).length());
                // Uses the default compress options; the callback receives the path of the
                // compressed output file.
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(filePath).asFile().withOptions(options).compress((success, path, throwable) -> {
                    if (!success) {
                        // The picture could not be read, so there is nothing to recognize.
                        loadingLinlayout.setVisibility(View.GONE);
                        Toast.makeText(CropActivity.this, R.string.recognize_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    LogUtil.d(logTag, "path = " + path + "   compress size = " + new File(path).length());
                    // Recognition runs on the compressed file, not on filePath.
                    OcrManager.getInstance().recognizeBasic(path, new OCRListener() {
                        @Override
                        public void onSuccess(OCRResult result) {
                            // The count rises only on success, and before the switch to the main
                            // thread.
                            UsageLimiter.increaseCount("recognize");
                            // Converting, saving, hiding the panel and starting the next screen
                            // are posted to the main thread, so they run there whichever thread
                            // calls the listener.
                            runOnUiThread(() -> {
                                TextRecorder recorder = recorderConverter.convertTextResult(result);
                                // The record keeps the original path rather than the compressed
                                // one, so the existence check below compares against the image the
                                // user picked.
                                recorder.setPath(filePath);
                                recorder.setTimeStamp(System.currentTimeMillis());
                                // A record is saved only when no text record already has this
                                // path. Confirming the same image twice therefore keeps one stored
                                // record, but the new result is still shown.
                                boolean exists = RecordChecker.existsTextPath(recorder.getPath());
                                LogUtil.d(logTag, " exist state = " + exists);
                                if (!exists) {
                                    recorder.save();
                                }
                                loadingLinlayout.setVisibility(View.GONE);
                                // The record is stored in AppState before the result screen is
                                // started, so it is already in place when that screen opens.
                                AppState.getInstance().putData("recorder", recorder);
                                Log.d(logTag, result.toString());
                                Intent intent = new Intent(CropActivity.this, TextResultActivity.class);
                                startActivity(intent);
                                // Finishing after startActivity means Back from the result screen
                                // skips the crop screen.
                                finish();
                            });
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            LogUtil.d(logTag, "code = " + code + " msg = " + msg);
                            // Shows the recognizer's raw code and message and leaves the user on
                            // this screen with the confirm button still active.
                            runOnUiThread(() -> {
                                loadingLinlayout.setVisibility(View.GONE);
                                Toast.makeText(CropActivity.this, "errorCode = " + code + "   msg = " + msg, Toast.LENGTH_SHORT).show();
                            });

                        }
                    });
                });
                LogUtil.d(logTag, "compress size = " + new File(filePath).length());
                break;
            case R.id.cancel_button:
                // Cancel closes the screen without compressing or recognizing anything.
                finish();
                break;
        }
    }
}
