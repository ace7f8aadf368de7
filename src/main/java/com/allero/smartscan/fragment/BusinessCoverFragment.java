/*
 * Photographs a document in the camera's general mode and turns the OCR manager's business
 * recognition into a saved BusinessRecorder shown on its own screen. It inflates the bank-card
 * layout and uses that layout's bank_front_btn. A tap checks the business usage limit and either
 * shows the payment dialog or starts the camera. A camera OK compresses the shared picture file
 * with Tiny and recognizes the copy. A success counts one use, saves the record unless its
 * business code is stored, and opens BusinessResultActivity with the record in AppState under
 * BUSINESS_INTENT.
 */
package com.allero.smartscan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.allero.ocr.OcrManager;
import com.allero.idcard.R;
import com.allero.ocr_base.LogUtil;
import com.allero.ocr_base.OCRBusinessListener;
import com.allero.ocr_base.OCRBusinessResult;
import com.allero.smartscan.activity.BusinessResultActivity;
import com.allero.smartscan.bean.BusinessRecorder;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.converter.BusinessConverter;
import com.allero.smartscan.dialog.PayDialog;
import com.allero.smartscan.util.PicFileUtil;
import com.allero.smartscan.util.RecordChecker;
import com.allero.smartscan.util.UsageLimiter;
import com.allero.smartscan.widget.LoadingView;
import com.umeng.analytics.MobclickAgent;
import com.zxy.tiny.Tiny;

import java.io.File;

public class BusinessCoverFragment extends Fragment implements View.OnClickListener {
    /**
     * Key for handing the BusinessRecorder to the result screen via AppState and for counting
     * business uses in UsageLimiter; BusinessHistoryFragment uses it as well.
     */
    public static final String BUSINESS_INTENT = "business";
    private static final String TAG = BusinessCoverFragment.class.getSimpleName();
    /**
     * Compared in onActivityResult; other codes and non-OK results are ignored there.
     */
    private static final int REQUEST_CODE_BUSINESS_LICENSE = 111;

    private BusinessConverter businessConvert = new BusinessConverter();
    /**
     * The field name follows the shared bank layout that this fragment also inflates.
     */
    @BindView(R.id.bank_front_btn)
    ImageView bankFrontBtn;
    Unbinder unbinder;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
        super.onDestroyView();
        // Sets bankFrontBtn and loadingView to null, which is why onSuccess checks loadingView
        // before hiding it.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_front_btn:
                // A spent business allowance shows the payment dialog instead of the camera.
                if (!UsageLimiter.canUseBusiness()) {
                    PayDialog payDialog = new PayDialog(getActivity());
                    payDialog.showWithPrices();
                } else {
                    Intent intent = new Intent(getActivity(), CameraActivity.class);
                    // The camera saves its photo here, and onActivityResult reads the same path
                    // back.
                    intent.putExtra("outputFilePath", PicFileUtil.getPicFile(getActivity()).getAbsolutePath());
                    // Requests the camera's general content type instead of the bank-card one.
                    intent.putExtra("contentType", "general");
                    startActivityForResult(intent, REQUEST_CODE_BUSINESS_LICENSE);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BUSINESS_LICENSE && resultCode == Activity.RESULT_OK) {
            // Shown until compression fails or the OCR listener reports success or failure.
            loadingView.setVisibility(View.VISIBLE);
            final String originPath = PicFileUtil.getPicFile(getActivity()).getAbsolutePath();
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(originPath)
                    .asFile()
                    .withOptions(options)
                    .compress((success, outputPath, error) -> {
                        if (!success) {
                            // The picture could not be read, so there is nothing to recognize.
                            loadingView.setVisibility(View.GONE);
                            return;
                        }
                        // Logs the original and compressed file lengths in bytes.
                        LogUtil.d(TAG, "origin size = " + new File(originPath).length()
                                + "   dst size = " + new File(outputPath).length());
                        // Sends the compressed copy, not the original photo, to business
                        // recognition.
                        OcrManager.getInstance().recognizeCompony(outputPath, new OCRBusinessListener() {
                            @Override
                            public void onSuccess(OCRBusinessResult businessResult) {
                                MobclickAgent.onEvent(getContext(), "business_success");
                                // Counted on each success, whether or not the record later proves
                                // to be a duplicate.
                                UsageLimiter.increaseCount(BUSINESS_INTENT);
                                // The view is gone once the screen was left.
                                if (loadingView != null) {
                                    loadingView.setVisibility(View.GONE);
                                }
                                BusinessRecorder businessRecorder = businessConvert.convertBusinessResult(businessResult);
                                businessRecorder.setTimeStamp(System.currentTimeMillis());
                                // Records are matched by business code: a repeated scan saves
                                // nothing new but still opens the result screen with the fresh
                                // record.
                                boolean exists = RecordChecker.existsBusinessCode(businessRecorder.getBusinessCode());
                                if (!exists) {
                                    businessRecorder.save();
                                }
                                if (getActivity() == null) {
                                    // The screen was left before the result came: the record
                                    // stays in the history, and no screen opens.
                                    return;
                                }
                                // Stored before startActivity so BusinessResultActivity finds the
                                // record under BUSINESS_INTENT.
                                AppState.getInstance().putData(BUSINESS_INTENT, businessRecorder);
                                Intent intent = new Intent(getActivity(), BusinessResultActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onFailed(int errorCode, String logMsg) {
                                // On failure only an analytics event is sent and the loading view
                                // hidden; no use is counted and nothing is saved.
                                MobclickAgent.onEvent(getContext(), "business_failed");
                                if (getActivity() == null) {
                                    // The screen was left before the result came.
                                    return;
                                }
                                loadingView.setVisibility(View.GONE);
                            }
                        });
                    });
        }
    }
}
