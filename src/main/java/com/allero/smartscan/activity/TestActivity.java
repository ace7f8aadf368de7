/*
 * A test screen for the OCR layer. onCreate binds the views, makes this activity the click
 * listener, installs an OCR API implementation on the shared OcrManager and asks for storage
 * permissions. Button clicks do one of three things: initialise OcrManager, start the camera
 * screen and send a text recognition request, or log the photos from PhotoQuery. When the camera
 * returns OK for request code 106, onActivityResult sends the picture file path to recognizeBasic.
 * Every listener callback updates the views or shows toasts through runOnUiThread.
 */
package com.allero.smartscan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.allero.ocr.OcrManager;
import com.allero.bd_ocr.BaiduOcrApi;
import com.allero.idcard.R;
import com.allero.ocr_base.LogUtil;
import com.allero.ocr_base.OCRInitListener;
import com.allero.ocr_base.OCRListener;
import com.allero.ocr_base.OCRResult;
import com.allero.smartscan.bean.FileItem;
import com.allero.smartscan.util.PermissionRequester;
import com.allero.smartscan.util.PhotoQuery;
import com.allero.smartscan.util.PicFileUtil;

import java.util.List;

public class TestActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tag passed to LogUtil for this screen's log lines.
     */
    public static final String TAG = TestActivity.class.getSimpleName();
    /**
     * The fields below are filled by ButterKnife.bind in onCreate through
     * TestActivity_ViewBinding. They are null before that call and after unbind.
     */
    @BindView(R.id.result_tv)
    TextView resultTv;
    @BindView(R.id.recognize_general_btn)
    Button recognizeGeneralBtn;
    @BindView(R.id.recognize_init)
    Button recognizeInit;
    @BindView(R.id.get_photo_btn)
    Button getPhotoBtn;
    @BindView(R.id.bank_back_btn)
    Button bankBackBtn;
    @BindView(R.id.bank_front_btn)
    Button bankFrontBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout. Without it, the setOnClickListener calls below would hit null fields.
        ButterKnife.bind(this);
        recognizeGeneralBtn.setOnClickListener(this);
        recognizeInit.setOnClickListener(this);
        getPhotoBtn.setOnClickListener(this);
        bankFrontBtn.setOnClickListener(this);
        bankBackBtn.setOnClickListener(this);
        // Sets the API on the shared OcrManager each time this screen is created; the later init
        // and recognize calls go through it.
        OcrManager.getInstance().setApi(new BaiduOcrApi());
        // Asks for storage read and write permissions. The callback only toasts the grant result,
        // and nothing else here waits on it.
        new PermissionRequester().requestPermissions(this, granted -> Toast.makeText(TestActivity.this, "获取权限" + granted, Toast.LENGTH_SHORT).show(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recognize_general_btn:
                // The camera screen writes its photo to the file from PicFileUtil.getPicFile, and
                // onActivityResult reads the same path back.
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        PicFileUtil.getPicFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType", "general");
                // 106 is the request code that onActivityResult checks before it recognizes the
                // photo.
                startActivityForResult(intent, 106);
                // This request is sent at once, not after the camera returns. Its listener writes
                // either the result or the error code and message to resultTv.
                OcrManager.getInstance().recognizeText("", new OCRListener() {
                    @Override
                    public void onSuccess(OCRResult result) {
                        // View updates go through runOnUiThread, so they happen on the main thread
                        // whatever thread calls the listener.
                        runOnUiThread(() -> resultTv.setText(result.toString()));
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        runOnUiThread(() -> resultTv.setText("code = " + errorCode + "  msg = " + errorMsg));
                    }
                });
                break;
            case R.id.recognize_init:
                // Initialises OcrManager with this activity. Success and failure each write a
                // debug log and show a toast on the UI thread.
                OcrManager.getInstance().init(this, new OCRInitListener() {
                    @Override
                    public void onSuccess() {
                        TestActivity.this.runOnUiThread(() -> Toast.makeText(TestActivity.this, "onSuccess", Toast.LENGTH_SHORT).show());
                        LogUtil.d(TAG, "onSuccess");
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        LogUtil.d(TAG, "onFailed");
                        TestActivity.this.runOnUiThread(() -> Toast.makeText(TestActivity.this, "errorCode=" + errorCode + "   errorMsg=" + errorMsg, Toast.LENGTH_SHORT).show());
                    }
                });
                break;
            case R.id.get_photo_btn:
                // The photo list from PhotoQuery is only logged; the screen does not show it.
                List<FileItem> photos = PhotoQuery.getPhotos(this);
                LogUtil.d(TAG, photos.toString());
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the camera started with code 106 triggers recognition;
        // cancelled or other results are ignored.
        if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            // Rebuilds the path with getPicFile using the application context, so it must resolve
            // to the same file the camera was told to write.
            OcrManager.getInstance().recognizeBasic(PicFileUtil.getPicFile(getApplicationContext()).getAbsolutePath(), new OCRListener() {
                @Override
                public void onSuccess(OCRResult result) {
                    runOnUiThread(() -> resultTv.setText(result.toString()));

                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    runOnUiThread(() -> resultTv.setText("code = " + errorCode + "  msg = " + errorMsg));
                }
            });
        }
    }
}
