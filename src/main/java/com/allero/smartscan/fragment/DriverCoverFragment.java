/*
 * Runs the driving license scan: the button opens the camera activity, which writes to the app's
 * picture file, unless the usage limit is reached, in which case a pay dialog opens instead. When
 * the camera returns OK, the picture is compressed and passed to OcrManager for recognition. A
 * result becomes a DriverRecorder with the current time, saved unless its license number is
 * already stored, then handed through AppState under DRIVER_INTENT while DriverResultActivity
 * opens. The loading view stays visible from the camera's return until success or failure hides
 * it, and a failure shows a toast.
 */
package com.allero.smartscan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.allero.idcard.R;
import com.allero.ocr.OcrManager;
import com.allero.ocr_base.LogUtil;
import com.allero.ocr_base.OCRDriverListener;
import com.allero.ocr_base.OCRDriverResult;
import com.allero.smartscan.activity.DriverResultActivity;
import com.allero.smartscan.bean.DriverRecorder;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.converter.DriverConverter;
import com.allero.smartscan.dialog.PayDialog;
import com.allero.smartscan.util.PicFileUtil;
import com.allero.smartscan.util.RecordChecker;
import com.allero.smartscan.util.UsageLimiter;
import com.allero.smartscan.widget.LoadingView;
import com.umeng.analytics.MobclickAgent;
import com.zxy.tiny.Tiny;

import java.io.File;

public class DriverCoverFragment extends Fragment implements View.OnClickListener {

    private final static String TAG = DriverCoverFragment.class.getSimpleName();
    /**
     * Used both as the AppState key and as the usage counter name; DriverHistoryFragment returns
     * it as its intent key, so both paths store the record under the same key before
     * DriverResultActivity opens.
     */
    public static final String DRIVER_INTENT = "driver";

    /**
     * Marks this screen's camera request; onActivityResult ignores any other request code.
     */
    private static final int REQUEST_CODE_DRIVING_LICENSE = 121;
    Unbinder unbinder;
    @BindView(R.id.bank_front_btn)
    ImageView bankFrontBtn;


    @BindView(R.id.loading_view)
    LoadingView loadingView;

    private DriverConverter mDriverConvert = new DriverConverter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_cover, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        bankFrontBtn.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        // unbind sets bankFrontBtn and loadingView to null, so recognition callbacks that arrive
        // after this see a null loadingView, which onSuccess checks.
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_front_btn:
                // The limit is checked before the camera opens, and the count is raised only in
                // onSuccess below, so a failed or cancelled scan adds nothing to it.
                if (!UsageLimiter.canUseDriver()) {
                    new PayDialog(getActivity()).showWithPrices();
                } else {
                    Intent intent = new Intent(getActivity(), CameraActivity.class);
                    // The camera writes to the path from PicFileUtil.getPicFile, and
                    // onActivityResult asks for it again, so both calls must yield the same file.
                    intent.putExtra("outputFilePath",
                            PicFileUtil.getPicFile(getContext()).getAbsolutePath());
                    intent.putExtra("contentType",
                            "general");
                    startActivityForResult(intent, REQUEST_CODE_DRIVING_LICENSE);
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, or a result for another request, leaves the screen unchanged.
        if (requestCode == REQUEST_CODE_DRIVING_LICENSE && resultCode == Activity.RESULT_OK) {
            loadingView.setVisibility(View.VISIBLE);
            final String filePath = PicFileUtil.getPicFile(getContext()).getAbsolutePath();
            Tiny.FileCompressOptions config = new Tiny.FileCompressOptions();
            // Default compress options are used; the compressed copy at outputPath, not the
            // original file, is what goes to recognition.
            Tiny.getInstance().source(filePath).asFile().withOptions(config).compress((bSuccess, outputPath, error) -> {
                if (!bSuccess) {
                    // The picture could not be read, so there is nothing to recognize.
                    loadingView.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.recognize_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                LogUtil.d(TAG, "origin size = " + new File(filePath).length() + "   dst size = " + new File(outputPath).length());
                OcrManager.getInstance().recognizeDriverLicenseForceground(outputPath, new OCRDriverListener() {
                    @Override
                    public void onSuccess(OCRDriverResult result) {
                        MobclickAgent.onEvent(getContext(), "driver_success");
                        // Counted before the view and activity checks, so a result that arrives
                        // after the screen was left still counts.
                        UsageLimiter.increaseCount(DRIVER_INTENT);
                        // The view is gone once the screen was left.
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        DriverRecorder recorder = mDriverConvert.convertDriverResult(result);
                        recorder.setTimeStamp(System.currentTimeMillis());
                        // A license number already stored is not saved twice, yet the new record
                        // still opens in the result screen without being stored.
                        if (!RecordChecker.existsDriverLicense(recorder.getLicenseNum())) {
                            recorder.save();
                        }
                        if (getActivity() == null) {
                            // The screen was left before the result came: the record stays in the
                            // history, and no screen opens.
                            return;
                        }
                        // The record travels through AppState rather than the intent, which is
                        // started with no extras.
                        AppState.getInstance().putData(DRIVER_INTENT, recorder);
                        Intent intent = new Intent(getActivity(), DriverResultActivity.class);
                        startActivity(intent);
                        LogUtil.d(TAG, "onActivityResult result = " + result.toString());
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        MobclickAgent.onEvent(getContext(), "driver_failed");
                        if (getActivity() == null) {
                            // The screen was left before the result came.
                            return;
                        }
                        // The failure callback moves the view and toast work onto the UI thread
                        // before touching loadingView.
                        getActivity().runOnUiThread(() -> {
                            loadingView.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), R.string.recognize_error, Toast.LENGTH_SHORT).show();
                        });
                    }
                });
            });

        }
    }
}
