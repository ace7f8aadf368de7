/*
 * Shows one recognized text record for editing, next to the photo it came from. onCreate loads the
 * TextRecorder handed over under the key "recorder", puts its text in the edit box and loads its
 * image path with Glide. The bottom icons copy or share the edited text, open TranslateActivity
 * with it, or show and hide the photo panel. Leaving through the toolbar arrow or the back key
 * writes the edited text back into the record, updates it by id and posts it on EventBus.
 */
package com.allero.smartscan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.allero.idcard.R;
import com.allero.smartscan.base.BaseActivity;
import com.allero.smartscan.bean.TextRecorder;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.dialog.PayDialog;
import com.allero.smartscan.util.ClipboardUtil;
import com.allero.smartscan.util.ToolbarUtil;
import com.allero.smartscan.util.UsageLimiter;

import org.greenrobot.eventbus.EventBus;

public class TextResultActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = TextResultActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.copy_iv)
    ImageView copyIv;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.translate_iv)
    ImageView translateIv;
    @BindView(R.id.rec_check_iv)
    ImageView recCheckIv;
    @BindView(R.id.bottom_lin)
    LinearLayout bottomLin;
    @BindView(R.id.calibration_iv)
    ImageView calibrationIv;
    @BindView(R.id.calibration_sv)
    ScrollView calibrationSv;
    Gson gson = new Gson();
    /**
     * Record being edited. loadRecorder sets it in onCreate, and saveRecorder writes it back on
     * both ways of leaving.
     */
    private TextRecorder recorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_result);
        ButterKnife.bind(this);
        ToolbarUtil.setupToolbar(this, toolbar);
        // The arrow saves before finishing, so edits made in the box reach the stored record.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRecorder();
                finish();
            }
        });
        getSupportActionBar().setTitle(R.string.rec_result);
        loadRecorder();
        copyIv.setOnClickListener(this);
        shareIv.setOnClickListener(this);
        translateIv.setOnClickListener(this);
        recCheckIv.setOnClickListener(this);
        calibrationIv.setOnClickListener(this);
    }


    private void loadRecorder() {
        // Reads the record that TextRecFragment stored in AppState under this key; the text and
        // path used below come from it.
        recorder = (TextRecorder) takeHandedData("recorder");

        contentEt.setText(recorder.getText());
        // Glide loads the original photo path into the panel that rec_check_iv shows and hides.
        Glide.with(this).load(recorder.getPath()).into(calibrationIv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy_iv:
                // Copy and share both refuse empty text with the same message.
                if (TextUtils.isEmpty(contentEt.getText().toString())) {
                    Toast.makeText(this, getString(R.string.no_content_copy), Toast.LENGTH_SHORT).show();
                } else {
                    ClipboardUtil.copyText(contentEt.getText().toString(), this);
                    Toast.makeText(this, getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.share_iv:
                if (TextUtils.isEmpty(contentEt.getText().toString())) {
                    Toast.makeText(this, getString(R.string.no_content_copy), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, contentEt.getText().toString());
                    // The chooser lets the user pick the receiving app. The edited text is sent,
                    // not the originally recognized one.
                    startActivity(Intent.createChooser(intent, getString(R.string.chooser)));
                }
                break;
            case R.id.translate_iv:
                // The limit check comes first, so the pay dialog shows even when the box is empty.
                if (!UsageLimiter.canTranslate()) {
                    new PayDialog(this).showWithPrices();
                } else if (TextUtils.isEmpty(contentEt.getText().toString())) {
                    Toast.makeText(this, getString(R.string.no_content_copy), Toast.LENGTH_SHORT).show();
                } else {
                    // TranslateActivity reads this key in loadContent.
                    AppState.getInstance().putData("onEditContent", contentEt.getText().toString());
                    Intent intent = new Intent(this, TranslateActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rec_check_iv:
                // Toggles between GONE and VISIBLE. A panel that is INVISIBLE is not GONE, so it
                // becomes GONE.
                calibrationSv.setVisibility(calibrationSv.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Saves before super, since super.onBackPressed finishes the activity.
        saveRecorder();
        super.onBackPressed();
    }

    private void saveRecorder() {
        recorder.setText(contentEt.getText().toString());
        // Updates the stored record matching this id with the new text, then posts the record on
        // EventBus for any subscriber.
        recorder.update(recorder.getId());
        EventBus.getDefault().post(recorder);
    }
}
