/*
 * Lets the user photograph a bank card and turns the picture into a saved record that is then
 * shown on screen. A tap on the button first checks the bank usage limit. When the limit is spent,
 * a payment dialog opens; otherwise the camera screen starts and writes to the shared picture file
 * path. When the camera returns OK, that file is compressed with Tiny and the compressed copy goes
 * to the OCR manager. A success counts one use, converts the result to a BankRecorder, saves it
 * unless its card number is already stored, and opens the result screen through AppState under
 * BANK_INTENT.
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
import com.allero.ocr_base.OCRBankListener;
import com.allero.ocr_base.OCRBankResult;
import com.allero.smartscan.activity.BankResultActivity;
import com.allero.smartscan.bean.BankRecorder;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.converter.BankConverter;
import com.allero.smartscan.dialog.PayDialog;
import com.allero.smartscan.util.PicFileUtil;
import com.allero.smartscan.util.RecordChecker;
import com.allero.smartscan.util.UsageLimiter;
import com.allero.smartscan.widget.LoadingView;
import com.umeng.analytics.MobclickAgent;
import com.zxy.tiny.Tiny;

import java.io.File;

public class BankCoverFragment extends Fragment implements View.OnClickListener {
    /**
     * Key under which a BankRecorder is handed to the result screen through AppState and under
     * which bank uses are counted by UsageLimiter; BankHistoryFragment reuses it for its item
     * clicks.
     */
    public static final String BANK_INTENT = "bank";
    private static final String TAG = BankCoverFragment.class.getSimpleName();
    /**
     * Matched in onActivityResult; any other request code or a non-OK result is ignored there.
     */
    private static final int REQUEST_CODE_BANKCARD = 111;

    /**
     * One converter instance serves every scan made from this fragment.
     */
    private BankConverter mBankConvert = new BankConverter();
    @BindView(R.id.bank_front_btn)
    ImageView bankFrontBtn;
    /**
     * Set in onCreateView and used in onDestroyView, where unbinding sets bankFrontBtn and
     * loadingView back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_cover, container, false);
        // Binding has to come before initView, which reads bankFrontBtn.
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
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_front_btn:
                // When the bank allowance is spent, only the payment dialog appears and no camera
                // starts.
                if (!UsageLimiter.canUseBank()) {
                    new PayDialog(getActivity()).showWithPrices();
                } else {
                    Intent intent = new Intent(getActivity(),
                            CameraActivity.class);
                    // The camera writes its photo to this path, and onActivityResult reads the
                    // same path back, so both calls rely on getPicFile naming the same file.
                    intent.putExtra("outputFilePath",
                            PicFileUtil.getPicFile(getActivity().getApplicationContext()).getAbsolutePath());
                    // Asks the camera screen for its bank-card content type rather than the
                    // general one.
                    intent.putExtra("contentType",
                            "bankCard");
                    startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request starts recognition; a cancelled camera leaves the
        // screen unchanged.
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            // Stays visible until compression fails or the OCR listener reports success or
            // failure.
            loadingView.setVisibility(View.VISIBLE);
            final String originPath = PicFileUtil.getPicFile(getActivity().getApplicationContext()).getAbsolutePath();
            // Default options; the path of the compressed file arrives in the callback as
            // outputPath, while originPath is kept for the size log.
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
                        // Logs both file lengths in bytes to show how much compression saved.
                        LogUtil.d(TAG, "origin size = " + new File(originPath).length()
                                + "   dst size = " + new File(outputPath).length());
                        // The compressed copy, not the original photo, is what gets recognized.
                        OcrManager.getInstance().recognizeBankForceground(outputPath,
                                new OCRBankListener() {
                                    @Override
                                    public void onSuccess(OCRBankResult bankResult) {
                                        MobclickAgent.onEvent(getContext(),
                                                "bank_success");
                                        // A use is counted on every success, even when the card is
                                        // already stored and nothing new is saved.
                                        UsageLimiter.increaseCount(BANK_INTENT);
                                        final BankRecorder bankRecorder =
                                                mBankConvert.convertBankResult(bankResult);
                                        bankRecorder.setTimeStamp(System.currentTimeMillis());
                                        // Duplicates are matched by card number, so scanning the
                                        // same card twice keeps one history entry, yet the result
                                        // screen still opens with the fresh record.
                                        boolean exists =
                                                RecordChecker.existsBankCard(bankRecorder.getCardNum());
                                        if (!exists) {
                                            bankRecorder.save();
                                        }
                                        if (getActivity() == null) {
                                            // The screen was left before the result came: the
                                            // record stays in the history, and no screen opens.
                                            return;
                                        }
                                        // The loading view and the new screen are handled inside
                                        // runOnUiThread, whatever thread delivers the result.
                                        getActivity().runOnUiThread(() -> {
                                            loadingView.setVisibility(View.GONE);
                                            // Stored before startActivity so BankResultActivity
                                            // can read the record from AppState under BANK_INTENT.
                                            AppState.getInstance().putData(BANK_INTENT, bankRecorder);
                                            Intent intent =
                                                    new Intent(getActivity(), BankResultActivity.class);
                                            startActivity(intent);
                                        });
                                        LogUtil.d(TAG, "onActivityResult " + bankResult.toString());
                                    }

                                    @Override
                                    public void onFailed(int errorCode, String logMsg) {
                                        // A failure only sends an analytics event and hides the
                                        // loading view; no use is counted and nothing is saved.
                                        MobclickAgent.onEvent(getContext(),
                                                "bank_failed");
                                        if (getActivity() == null) {
                                            // The screen was left before the result came.
                                            return;
                                        }
                                        getActivity().runOnUiThread(() -> loadingView.setVisibility(View.GONE));
                                    }
                                });
                    });
        }
    }
}
