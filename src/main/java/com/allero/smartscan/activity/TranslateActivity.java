/*
 * Translates text between languages chosen in two spinners. onCreate loads the language value
 * arrays, takes the text handed over under "onEditContent" and translates it at once. The
 * translate icon repeats the call with the current edit-box text. Each successful translation is
 * counted in UsageLimiter, and its display text is written to the result box on the UI thread.
 */
package com.allero.smartscan.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.idcard.R;
import com.allero.ocr_base.LogUtil;
import com.allero.smartscan.base.BaseActivity;
import com.allero.smartscan.util.ToolbarUtil;
import com.allero.smartscan.util.UsageLimiter;
import com.allero.translate.TranslateDelegate;
import com.allero.translate_base.TranslateListener;
import com.allero.translate_base.TranslateResult;
import com.umeng.analytics.MobclickAgent;

public class TranslateActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = TranslateActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.from_spinner)
    Spinner fromSpinner;
    @BindView(R.id.to_spinner)
    Spinner toSpinner;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.translate_iv)
    ImageView translateIv;
    @BindView(R.id.translate_et)
    EditText translateEt;
    /**
     * Language values from resources, indexed by spinner position.
     */
    private String[] fromValues, toValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);
        ButterKnife.bind(this);
        ToolbarUtil.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(R.string.translate);

        // Must run before loadContent, because translateText indexes these arrays.
        fromValues = getResources().getStringArray(R.array.language_from_value);
        toValues = getResources().getStringArray(R.array.language_to_value);
        translateIv.setOnClickListener(this);
        loadContent();
    }

    private void loadContent() {
        String content = (String) takeHandedData("onEditContent");
        contentEt.setText(content);
        translateText(content);
    }

    private void translateText(String content) {
        // Spinner positions index straight into the value arrays; for example, from position 2
        // sends fromValues[2]. Each array therefore needs an entry for every spinner position.
        int fromPosition = fromSpinner.getSelectedItemPosition();
        int toPosition = toSpinner.getSelectedItemPosition();
        TranslateDelegate.getInstance().translate(content, fromValues[fromPosition], toValues[toPosition], new TranslateListener() {
            @Override
            public void onTranslate(TranslateResult result) {
                MobclickAgent.onEvent(getApplicationContext(), "translate_success");
                // Counted on each successful translation; TextResultActivity checks canTranslate
                // before opening this screen.
                UsageLimiter.increaseCount("translate");
                // The result box is changed on the main thread.
                runOnUiThread(() -> {
                    translateEt.setText(result.getShowText());
                    LogUtil.d(TAG, "transResult=" + result);
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.translate_iv:
                translateText(contentEt.getText().toString());
                break;
        }

    }
}
