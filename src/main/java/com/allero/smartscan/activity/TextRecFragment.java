/*
 * A fragment with two tabbed pages, gallery and word history, and a floating button that starts
 * text recognition from a camera photo. The button first asks UsageLimiter: if canRecognize is
 * false it opens the PayDialog, otherwise it starts the camera screen, which writes to the
 * PicFileUtil picture file. When the camera returns OK, onActivityResult compresses that file with
 * Tiny and sends the compressed copy to OcrManager.recognizeBasic. A successful result is counted,
 * turned into a saved TextRecorder and handed to TextResultActivity through AppState under the key
 * "recorder".
 */
package com.allero.smartscan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.allero.ocr.OcrManager;
import com.allero.idcard.R;
import com.allero.ocr_base.OCRListener;
import com.allero.ocr_base.OCRResult;
import com.allero.smartscan.adapter.TabPagerAdapter;
import com.allero.smartscan.bean.TextRecorder;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.converter.TextConverter;
import com.allero.smartscan.dialog.PayDialog;
import com.allero.smartscan.fragment.GalleryFragment;
import com.allero.smartscan.fragment.WordHistoryFragment;
import com.allero.smartscan.util.PicFileUtil;
import com.allero.smartscan.util.UsageLimiter;
import com.umeng.analytics.MobclickAgent;
import com.zxy.tiny.Tiny;

import java.util.ArrayList;
import java.util.List;

public class TextRecFragment extends Fragment {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Tab icons by position. setupViewPager indexes this array by tab position, so it needs at
     * least as many entries as the pager has pages.
     */
    private int[] iconResIds = new int[]{R.drawable.ic_gallery_white_24px, R.drawable.ic_history_white_24px};
    /**
     * Pages for the pager; the list is rebuilt on each onCreateView.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Turns an OCR result into a TextRecorder and is reused for every recognition.
     */
    private TextConverter converter = new TextConverter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_text_rec, container, false);
        // Binds the view fields before the setup calls below, all of which use them.
        ButterKnife.bind(this, view);
        setupPlaceholder();
        setupViewPager();
        setupFab();
        return view;
    }

    private void setupFab() {
        // Runs the daily reset check once per view creation, before any click reads canRecognize.
        UsageLimiter.checkDailyReset();
        fab.setOnClickListener(v -> {
            if (!UsageLimiter.canRecognize()) {
                new PayDialog(getActivity()).showWithPrices();
            } else {
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("outputFilePath",
                        PicFileUtil.getPicFile(getActivity()).getAbsolutePath());
                intent.putExtra("contentType", "general");
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with the same code 106.
                startActivityForResult(intent, 106);
            }
        });
    }

    private void setupPlaceholder() {
    }

    private void setupViewPager() {
        // Emptied first: this runs again whenever the view is recreated.
        fragments.clear();
        fragments.add(new GalleryFragment());
        fragments.add(new WordHistoryFragment());
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        // Keeps both pages alive when off screen, so switching tabs does not recreate them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(pageChangeListener);
        // Creates one tab per pager page. The loop below then gives tab i the icon iconResIds[i];
        // for example, tab 1 gets the history icon.
        tab.setupWithViewPager(viewpager);
        //set icon
        for (int i = 0; i < tab.getTabCount(); i++) {
            tab.getTabAt(i).setIcon(iconResIds[i]);
        }

    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            // This is the same file the camera was told to write. It is kept as imagePath because
            // the record stores the original path, not the compressed copy.
            final String imagePath = PicFileUtil.getPicFile(getActivity()).getAbsolutePath();
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            // Compression writes a new file. resultPath points to the compressed copy, and that
            // copy is what gets recognized.
            Tiny.getInstance().source(imagePath).asFile().withOptions(options).compress((success, resultPath, throwable) -> {
                if (!success) {
                    // The picture could not be read, so there is nothing to recognize.
                    Toast.makeText(getActivity(), R.string.recognize_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                OcrManager.getInstance().recognizeBasic(resultPath, new OCRListener() {
                    @Override
                    public void onSuccess(OCRResult result) {
                        MobclickAgent.onEvent(getContext(), "word_success");
                        // Counts only successful recognitions toward the limit that setupFab
                        // checks.
                        UsageLimiter.increaseCount("recognize");
                        TextRecorder recorder = converter.convertTextResult(result);
                        recorder.setPath(imagePath);
                        recorder.setTimeStamp(System.currentTimeMillis());
                        // Saved before the screen check, so the record exists even if no result
                        // screen opens.
                        recorder.save();
                        if (getActivity() == null) {
                            // The screen was left before the result came: the record stays in the
                            // history, and no screen opens.
                            return;
                        }
                        // Handed over by key; TextResultActivity reads the record back under the
                        // same "recorder" key.
                        AppState.getInstance().putData("recorder", recorder);
                        Intent intent = new Intent(getActivity(), TextResultActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (getActivity() == null) {
                            // The screen was left before the result came.
                            return;
                        }
                        // The toast and the failure event are posted to the UI thread, so they run
                        // on the main thread whatever thread reports the failure.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                MobclickAgent.onEvent(getContext(), "word_failed");
                                Toast.makeText(getActivity(), R.string.recognize_failed, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            });
        }
    }
}
