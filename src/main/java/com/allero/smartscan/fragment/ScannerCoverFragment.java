/*
 * Takes a picture for scanning, from the camera or from the gallery, and hands its file path to
 * ScannerResultActivity. onClick checks the scanner quota and starts one of the two pickers.
 * onActivityResult turns the result into a path and calls processImg, which wraps it in a
 * ScannerRecorder, stores it in AppState under SCANNER_INTENT, opens the result screen and counts
 * one use. No OCR runs here.
 */
package com.allero.smartscan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.allero.idcard.R;
import com.allero.smartscan.activity.ScannerResultActivity;
import com.allero.smartscan.bean.ScannerRecorder;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.dialog.PayDialog;
import com.allero.smartscan.util.ActivityUtil;
import com.allero.smartscan.util.FileUtil;
import com.allero.smartscan.util.PicFileUtil;
import com.allero.smartscan.util.UsageLimiter;
import com.allero.smartscan.widget.LoadingView;

import java.net.URISyntaxException;

public class ScannerCoverFragment extends Fragment implements View.OnClickListener {
    private static final int REQUEST_CODE_CAMERA = 100;
    private static final int REQUEST_CODE_PICK_IMAGE = 101;
    /**
     * AppState key that ScannerHistoryFragment also returns from getIntentKey.
     */
    public static final String SCANNER_INTENT = "scanner";
    @BindView(R.id.camera_btn)
    ImageView cameraBtn;
    @BindView(R.id.gallery_btn)
    ImageView galleryBtn;
    @BindView(R.id.local_relayout)
    RelativeLayout localRelayout;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scanner_cover, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        galleryBtn.setOnClickListener(this);
        cameraBtn.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // The camera result's data is not read; the picture comes from the PicFileUtil path
            // given in onClick, so both calls must name the same file.
            String absolutePath = PicFileUtil.getPicFile(getActivity()).getAbsolutePath();
            processImg(absolutePath);
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String path = null;
            try {
                // If getPathFromUri throws, the stack trace is printed and processImg is skipped,
                // so no screen opens and no use is counted.
                path = FileUtil.getPathFromUri(getActivity(), uri);
                processImg(path);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Usage is counted as soon as a path is handed over, whatever the result screen then does with
     * it.
     */
    private void processImg(String path) {

        ScannerRecorder recorder=new ScannerRecorder();
        recorder.setPath(path);
        AppState.getInstance().putData(SCANNER_INTENT,recorder);
        ActivityUtil.startActivity(getActivity(),ScannerResultActivity.class);
        UsageLimiter.increaseCount("scanner");
    }

    @Override
    public void onClick(View v) {
        // Checked before either button works, so a user over the scanner limit sees the PayDialog
        // instead of the camera or gallery.
        if(!UsageLimiter.canUseScanner()){
            new PayDialog(getActivity()).showWithPrices();
            return;
        }
        switch (v.getId()) {

            case R.id.camera_btn:
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("outputFilePath",
                        PicFileUtil.getPicFile(getActivity().getApplicationContext()).getAbsolutePath());
                // Only outputFilePath and contentType general are passed; the native flags that
                // the ID card screen sets are left out.
                intent.putExtra("contentType",
                        "general");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;

            case R.id.gallery_btn:

                Intent pickIntent = new Intent(Intent.ACTION_PICK);
                pickIntent.setType("image/*");
                startActivityForResult(pickIntent, REQUEST_CODE_PICK_IMAGE);
                break;


        }
    }
}
