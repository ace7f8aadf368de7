/*
 * Lets the user photograph the front or back of an ID card, recognizes it with OcrManager, stores
 * the result and opens IDCardResultActivity. A click must pass the UsageLimiter check and the OCR
 * init flag before it starts CameraActivity, which gets an output path from PicFileUtil and a
 * contentType naming the side. onActivityResult reads the side back and calls recIDCard, which
 * compresses the picture with Tiny, runs recognition for that side and, on success, hands over to
 * saveAndShowResult. OCR is initialized in onCreateView and released in onDestroy. The loading
 * view stays visible from the start of recIDCard until a callback hides it.
 */
package com.allero.smartscan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images.ImageColumns;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.allero.ocr.OcrManager;
import com.allero.idcard.R;
import com.allero.ocr_base.IDCardConstant;
import com.allero.ocr_base.IDCardListener;
import com.allero.ocr_base.LogUtil;
import com.allero.ocr_base.OCRIDCardInitListener;
import com.allero.ocr_base.OCRIDCardResult;
import com.allero.smartscan.activity.IDCardResultActivity;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.converter.IDCardConverter;
import com.allero.smartscan.bean.IDCardRecorder;
import com.allero.smartscan.dialog.PayDialog;
import com.allero.smartscan.util.PicFileUtil;
import com.allero.smartscan.util.RecordChecker;
import com.allero.smartscan.util.UsageLimiter;
import com.allero.smartscan.widget.LoadingView;
import com.umeng.analytics.MobclickAgent;
import com.zxy.tiny.Tiny;

public class IDCardCoverFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = IDCardCoverFragment.class.getSimpleName();
    /**
     * Key under which a recognized IDCardRecorder is put in AppState for IDCardResultActivity;
     * IDCardHistoryFragment returns the same key from getIntentKey.
     */
    public static final String CARD_KEY="card";
    /**
     * Both sides use this one request code; onActivityResult tells them apart by the contentType
     * extra in the result.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Gallery request codes, handled in onActivityResult, where the returned content URI is turned
     * into a file path.
     */
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;

    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.id_card_front_button_native)
    ImageView idCardFrontButtonNative;
    @BindView(R.id.id_card_back_button_native)
    ImageView idCardBackButtonNative;
    Unbinder unbinder;

    private IDCardConverter mIDCardConvert = new IDCardConverter();

    /**
     * Becomes true as soon as the init listener is called, whatever code and msg it gets, and
     * nothing sets it back, so from then on both buttons only show the init_idcard_failed toast.
     */
    private boolean initFailed = false;

    private OCRIDCardInitListener ocridCardInitListener = (code, msg) -> initFailed = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_idcard_cover, container, false);
        // ButterKnife fills the @BindView fields from rootView; initView must run after this or
        // the buttons are still null.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // Init runs each time the view is created, while releaseIDCard is called only in
        // onDestroy.
        OcrManager.getInstance().initIDCard(ocridCardInitListener);

        return rootView;
    }


    private void initView() {
        idCardFrontButtonNative.setOnClickListener(this);
        idCardBackButtonNative.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in onCreateView, so those fields stay null until the view is
        // created again.
        unbinder.unbind();

    }


    @Override
    public void onClick(View view) {
        // The usage check comes before the init check, so a user over the limit sees the PayDialog
        // even when OCR init failed, and no camera screen opens.
        if (!UsageLimiter.canUseIdCard()) {
            new PayDialog(getActivity()).showWithPrices();
            return;
        }
        switch (view.getId()) {
            case R.id.id_card_front_button_native:
                if (initFailed) {
                    Toast.makeText(getActivity(), R.string.init_idcard_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                startIDCardFrontActivity();
                break;
            case R.id.id_card_back_button_native:
                if (initFailed) {
                    Toast.makeText(getActivity(), R.string.init_idcard_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                startIDCardBackActivity();


                break;


        }


    }

    /**
     * The picture is written to PicFileUtil's file, and the contentType extra is what
     * onActivityResult later reads to choose FRONT.
     */
    public void startIDCardFrontActivity() {
        Intent intent = new Intent(getActivity(), CameraActivity.class);
        intent.putExtra("outputFilePath",
                PicFileUtil.getPicFile(getActivity()).getAbsolutePath());
        intent.putExtra("nativeEnable",
                true);
        intent.putExtra("nativeEnableManual", true);
        intent.putExtra("contentType",
                "IDCardFront");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery results carry a content URI, which getRealPathFromURI turns into a file path
        // before recognition.
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == Activity.RESULT_OK) {
            recIDCard(IDCardConstant.FRONT, getRealPathFromURI(data.getData()));
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == Activity.RESULT_OK) {
            recIDCard(IDCardConstant.BACK, getRealPathFromURI(data.getData()));
        }
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data == null)
                return;
            String contentType = data.getStringExtra("contentType");

            // The camera wrote to the path PicFileUtil gave when it was started, so this call must
            // name the same file.
            String filePath = PicFileUtil.getPicFile(getActivity()).getAbsolutePath();
            // A missing, empty or unknown contentType ends the result with no recognition, and the
            // loading view is never shown.
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    recIDCard(IDCardConstant.FRONT, filePath);
                } else if ("IDCardBack".equals(contentType)) {
                    recIDCard(IDCardConstant.BACK, filePath);
                }
            }
        }

    }

    /**
     * With no cursor it falls back to the URI's own path; otherwise it reads the DATA column of
     * the first row and closes the cursor.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
        String res = null;
        if (cursor == null) {
            res = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(ImageColumns.DATA);
            res = cursor.getString(idx);
            cursor.close();
        }
        return res;
    }

    // cardSide: 2 = front, 1 = back
    private void recIDCard(int cardSide, String idCardSidePath) {
        // Shown before the asynchronous work starts. It is hidden in saveAndShowResult on success,
        // and in the failure callbacks.
        loadingView.setVisibility(View.VISIBLE);
        // Both branches compress with default Tiny options before recognition. They differ in the
        // OcrManager call, and only the front side logs analytics events and shows the error code
        // in a toast.
        if (cardSide == IDCardConstant.FRONT) {
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(idCardSidePath).asFile().withOptions(options).compress((success, outFile, throwable) -> {
                if (!success) {
                    // The picture could not be read, so there is nothing to recognize.
                    loadingView.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.recognize_error, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Recognition reads the compressed outFile, not the original picture at
                // idCardSidePath.
                OcrManager.getInstance().recognizeIDCardForceGround(outFile, new IDCardListener() {
                    @Override
                    public void onSuccess(OCRIDCardResult result) {
                        MobclickAgent.onEvent(getContext(), "idcard_success");
                        saveAndShowResult(IDCardConstant.FRONT, result);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        MobclickAgent.onEvent(getContext(), "idcard_failed");
                        if (getActivity() == null) {
                            // The screen was left before the result came.
                            return;
                        }
                        // runOnUiThread posts the hide to the main thread, whatever thread the
                        // listener was called on.
                        getActivity().runOnUiThread(() -> loadingView.setVisibility(View.GONE));
                        Toast.makeText(getActivity(), "errorCode = " + errorCode + "  msg = " + errorMsg,
                                Toast.LENGTH_SHORT)
                                .show();
                        LogUtil.d(TAG, "recIDCard onFailed  code = " + errorCode + "  errorMsg = " + errorMsg);
                    }
                });
            });


        } else {
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(idCardSidePath).asFile().withOptions(options).compress((success, outFile, throwable) -> {
                if (!success) {
                    // The picture could not be read, so there is nothing to recognize.
                    loadingView.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.recognize_error, Toast.LENGTH_SHORT).show();
                    return;
                }

                OcrManager.getInstance().recognizeIDCardBackground(outFile, new IDCardListener() {
                    @Override
                    public void onSuccess(OCRIDCardResult result) {
                        saveAndShowResult(IDCardConstant.BACK, result);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (getActivity() == null) {
                            // The screen was left before the result came.
                            return;
                        }
                        // As on the front side the loading view is hidden, but no error toast is
                        // shown here.
                        getActivity().runOnUiThread(() -> loadingView.setVisibility(View.GONE));
                        LogUtil.d(TAG, "recIDCard onFailed  code = " + errorCode + "  errorMsg = " + errorMsg);
                    }
                });
            });


        }


    }

    /**
     * Counts one use and turns the OCR result into an IDCardRecorder tagged with the side and the
     * current time. It saves the record unless RecordChecker already knows its name, then passes
     * it to IDCardResultActivity through AppState. For example, scanning a card whose name is
     * already stored adds one use and opens the result screen, but adds no history row.
     */
    private void saveAndShowResult(int cardSide, OCRIDCardResult result) {


        UsageLimiter.increaseCount("idcard");

        IDCardRecorder idCardRecorder = mIDCardConvert.convertIdCardResult(result);
        idCardRecorder.setTimeStamp(System.currentTimeMillis());
        idCardRecorder.setSide(cardSide);
        idCardRecorder.setTimeStamp(System.currentTimeMillis());
        // Only the recognized name is checked; when it is reported as existing, the record is not
        // saved but is still shown.
        boolean existsIdCard = RecordChecker.existsIdCard(idCardRecorder.getName());
        LogUtil.d(TAG, "exist state = " + existsIdCard);
        if (!existsIdCard) {
            boolean saveState = idCardRecorder.save();
            LogUtil.d(TAG, "save state = " + saveState);
        }

        if (getActivity() == null) {
            // The screen was left before the result came: the record stays in the
            // history, and no screen opens.
            return;
        }
        // The result screen reads the record from AppState under CARD_KEY, so it must be put there
        // before startActivity.
        AppState.getInstance().putData(CARD_KEY, idCardRecorder);
        startActivity(new Intent(getActivity(), IDCardResultActivity.class));
        LogUtil.d(TAG, "recIDCard onsuccess = " + result.toString());
        // The spinner is hidden only after the result screen has been started, so it covers the
        // whole success path.
        getActivity().runOnUiThread(() -> loadingView.setVisibility(View.GONE));
    }


    /**
     * Same as startIDCardFrontActivity except that contentType names the back side, which makes
     * onActivityResult call recIDCard with BACK.
     */
    public void startIDCardBackActivity() {

        Intent intent = new Intent(getActivity(), CameraActivity.class);
        intent.putExtra("outputFilePath",
                PicFileUtil.getPicFile(getActivity()).getAbsolutePath());
        intent.putExtra("nativeEnable",
                true);
        intent.putExtra("nativeEnableManual", true);
        intent.putExtra("contentType",
                "IDCardBack");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);


    }


    @Override
    public void onDestroy() {
        // Releases the OCR engine set up in onCreateView before the fragment itself is torn down.
        OcrManager.getInstance().releaseIDCard();

        super.onDestroy();
    }
}
