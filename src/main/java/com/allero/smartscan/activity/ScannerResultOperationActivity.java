/*
 * Shows a saved scan and offers to share or delete it. onCreate takes the ScannerRecorder handed
 * over under "scanner", loads its picture into the center view with Glide and hides the PDF and
 * email buttons, leaving share and delete. Sharing sends the file through a FileProvider uri with
 * an app chooser. Deleting removes the record and its file, posts the record on the default
 * EventBus and closes the screen.
 */
package com.allero.smartscan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.allero.idcard.R;
import com.allero.smartscan.base.BaseActivity;
import com.allero.smartscan.bean.ScannerRecorder;
import com.allero.smartscan.util.ToolbarUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ScannerResultOperationActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = ScannerResultOperationActivity.class.getSimpleName();
    @BindView(R.id.pdf_iv)
    ImageView pdfIv;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.email_iv)
    ImageView emailIv;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.bottom_lin)
    LinearLayout bottomLin;
    @BindView(R.id.center_iv)
    ImageView centerIv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Record from the previous screen; share and delete both depend on its path naming the saved
     * picture.
     */
    private ScannerRecorder recorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_result_operation);
        ButterKnife.bind(this);

        recorder = (ScannerRecorder) takeHandedData("scanner");
        Glide.with(this).load(recorder.getPath()).into(centerIv);
        ToolbarUtil.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(R.string.operation);
        shareIv.setOnClickListener(this);
        deleteIv.setOnClickListener(this);
        pdfIv.setOnClickListener(this);
        emailIv.setOnClickListener(this);

        // These two buttons get a listener but are hidden, and onClick has no case for them
        // either.
        pdfIv.setVisibility(View.GONE);
        emailIv.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.share_iv:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The stored file is attached through the app's FileProvider, with read access
                // granted to the receiving app.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider", new File(recorder.getPath())));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser asks the user for a target app each time instead of using a default.
                startActivity(Intent.createChooser(intent, getString(R.string.chooser)));

                MobclickAgent.onEvent(getApplicationContext(), "scanner_share");
                break;
            case R.id.delete_iv:
                MobclickAgent.onEvent(getApplicationContext(), "scanner_delete");
                File file = new File(recorder.getPath());
                // The type is set to 2 before deleting, so the posted record carries that value to
                // subscribers.
                recorder.setType(2);
                recorder.delete();
                // The saved picture goes with its record.
                file.delete();
                // Posted after both deletions, so subscribers receive a record whose stored entry
                // and file are already gone.
                EventBus.getDefault().post(recorder);

                // The screen closes since the record it showed no longer exists.
                finish();
                break;
            default:
        }
    }
}
