/*
 * Shows a scanned picture in several filtered versions and saves the chosen one as a named scan
 * record. onCreate takes the ScannerRecorder handed over under the key "scanner" and runs
 * applyFilters on the shared AppState executor. That step compresses the picture, fills the auto,
 * original, gray and sketch previews and puts the auto version into the large view. Tapping a
 * preview copies its filtered bitmap into the large view. The done menu item asks for a name,
 * saves the large view's picture to the cache "picture" directory, stores the record and passes it
 * on to ScannerResultOperationActivity.
 */
package com.allero.smartscan.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.idcard.R;
import com.allero.smartscan.base.BaseActivity;
import com.allero.smartscan.bean.ScannerRecorder;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.util.ActivityUtil;
import com.allero.smartscan.util.DialogUtil;
import com.allero.smartscan.util.FileUtil;
import com.allero.smartscan.util.ToolbarUtil;
import com.allero.smartscan.widget.LoadingView;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.net.URISyntaxException;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ScannerResultActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.auto_iv)
    GPUImageView autoIv;
    @BindView(R.id.src_iv)
    GPUImageView srcIv;
    @BindView(R.id.binary_iv)
    GPUImageView binaryIv;
    @BindView(R.id.bottom_lin)
    LinearLayout bottomLin;
    @BindView(R.id.max_gpu_iv)
    GPUImageView maxGpuIv;
    @BindView(R.id.gray_iv)
    GPUImageView grayIv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Record handed in by the previous screen; its path is the input picture, and the done action
     * later fills in the name, the saved path and the timestamp.
     */
    private ScannerRecorder recorder;


    /**
     * Order: name dialog, then save, then update and persist the record, then hand it to the
     * operation screen and finish. Returning false leaves the menu event unconsumed.
     */
    private MenuItem.OnMenuItemClickListener doneMenuListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            DialogUtil.showInputDialog(getString(R.string.given_name), ScannerResultActivity.this, new DialogUtil.InputCallback() {
                @Override
                public void onInput(String input) {
                    recorder.setName(input);

                    // A millisecond timestamp names the file, so pictures saved at different
                    // moments get different names.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    String filePath = FileUtil.getCacheDirectory(ScannerResultActivity.this, "picture").getPath();

                    File file = new File(filePath);

                    // Creates the cache folder if it is missing; a toast reports when that fails.
                    if (!file.exists()) {
                        if (!file.mkdirs()) {
                            Toast.makeText(ScannerResultActivity.this, R.string.create_cache_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The loading view stays up until saveToPictures calls back with the saved
                    // picture's uri.
                    loadingView.setVisibility(View.VISIBLE);
                    maxGpuIv.saveToPictures(filePath, fileName, uri -> {
                        loadingView.setVisibility(View.GONE);

                        Toast.makeText(ScannerResultActivity.this, R.string.save_success_tohistory, Toast.LENGTH_SHORT).show();

                        try {
                            // The saved uri is turned back into a file path; if that throws, the
                            // record keeps the path it already had.
                            recorder.setPath(FileUtil.getPathFromUri(getApplicationContext(), uri));
                        } catch (URISyntaxException e) {
                            e.printStackTrace();

                        }
                        recorder.setTimeStamp(System.currentTimeMillis());
                        recorder.save();

                        // Stores the record under "scanner", the key the operation screen reads in
                        // onCreate, before that screen is started.
                        AppState.getInstance().putData("scanner", recorder);
                        ActivityUtil.startActivity(ScannerResultActivity.this, ScannerResultOperationActivity.class);
                        // Finishing removes this screen, so going back from the operation screen
                        // skips it.
                        finish();

                    });

                }
            });


            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_result);
        ButterKnife.bind(this);
        autoIv.setOnClickListener(this);
        grayIv.setOnClickListener(this);
        maxGpuIv.setOnClickListener(this);
        binaryIv.setOnClickListener(this);
        srcIv.setOnClickListener(this);

        // Reads the record stored under "scanner" by the previous screen; its path must name a
        // readable picture for applyFilters.
        recorder = (ScannerRecorder) takeHandedData("scanner");

        ToolbarUtil.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(R.string.scanner);

        // Filtering runs off the main thread on the shared executor; the compress callback hides
        // the loading view both on success and on failure.
        AppState.getInstance().getExecutor().execute(() -> {
            applyFilters(recorder.getPath());
        });

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        toolbar.inflateMenu(R.menu.right_menu);

        MenuItem doneItem = toolbar.getMenu().findItem(R.id.item_done);
        doneItem.setOnMenuItemClickListener(doneMenuListener);

        return true;
    }

    /**
     * Processes the image at path. The callback's outPath is decoded once and shared by every
     * preview view; a picture that can't be read shows a toast instead.
     */
    private void applyFilters(String path) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance()
                .source(path)
                .asFile()
                .withOptions(options)
                .compress((success, outPath, t) -> {
                    if (!success) {
                        // The picture could not be read, so there is nothing to filter.
                        runOnUiThread(() -> {
                            loadingView.setVisibility(View.GONE);
                            Toast.makeText(this, R.string.picture_read_failed, Toast.LENGTH_SHORT).show();
                        });
                        return;
                    }

                    // The auto version raises contrast by a factor of 2.0 and then sharpens by
                    // 0.5, applied by the group in list order.
                    List<GPUImageFilter> filters = new LinkedList<>();
                    filters.add(new GPUImageContrastFilter(2.0f));
                    filters.add(new GPUImageSharpenFilter(0.5f));

                    GPUImageFilterGroup group = new GPUImageFilterGroup(filters);

                    Bitmap srcBitmap = BitmapFactory.decodeFile(outPath);

                    autoIv.setFilter(group);
                    autoIv.setImage(srcBitmap);
                    autoIv.requestRender();

                    srcIv.setImage(srcBitmap);
                    srcIv.requestRender();

                    grayIv.setFilter(new GPUImageGrayscaleFilter());
                    grayIv.setImage(srcBitmap);
                    grayIv.requestRender();

                    // The large view starts with the auto result, so saving without tapping a
                    // preview stores the auto version.
                    Bitmap autoBitmap = autoIv.getGPUImage().getBitmapWithFilterApplied();
                    maxGpuIv.setImage(autoBitmap);

                    // The sketch preview starts from the grayscale output rather than the
                    // original, so its picture gets gray first and sketch second.
                    Bitmap grayBitmap = grayIv.getGPUImage().getBitmapWithFilterApplied();

                    List<GPUImageFilter> sketchFilters = new LinkedList<>();
                    sketchFilters.add(new GPUImageSketchFilter());

                    GPUImageFilterGroup sketchGroup = new GPUImageFilterGroup(sketchFilters);

                    binaryIv.setImage(grayBitmap);
                    // The image is set before the sketch filter, and requestRender then draws the
                    // image with that filter.
                    binaryIv.setFilter(sketchGroup);
                    binaryIv.requestRender();

                    // Only the loading view is switched on the main thread here; the GPU views
                    // were fed from this background callback.
                    runOnUiThread(() -> {
                        loadingView.setVisibility(View.GONE);
                    });

                });
    }

    @Override
    public void onClick(View view) {
        // Each preview tap copies that view's result into the large view. The large view is
        // registered as well but has no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.auto_iv:
                previewFilter(autoIv);
                break;
            case R.id.gray_iv:
                previewFilter(grayIv);
                break;
            case R.id.binary_iv:
                previewFilter(binaryIv);
                break;
            case R.id.src_iv:
                previewFilter(srcIv);
                break;
            default:
        }
    }

    /**
     * Reads the chosen view's bitmap with its filter applied, on the executor, and makes it the
     * large view's image. srcIv gets no filter here, so choosing it gives the compressed original.
     */
    public void previewFilter(GPUImageView gpuImageView) {

        AppState.getInstance().getExecutor().execute(() -> {
            Bitmap selectBitmap = gpuImageView.getGPUImage().getBitmapWithFilterApplied();
            maxGpuIv.setImage(selectBitmap);
        });
    }
}
