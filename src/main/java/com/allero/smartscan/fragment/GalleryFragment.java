/*
 * Shows the device photos in a three-column grid, with a loading layout visible until the photo
 * query on the shared executor returns. The result is copied into the adapter's list on the UI
 * thread. Tapping a photo stores its file path in AppState under "path" and opens CropActivity, or
 * opens the pay dialog when the recognition limit is reached. The query starts from onCreateView,
 * so a new query runs each time a view is created.
 */
package com.allero.smartscan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allero.idcard.R;
import com.allero.ocr_base.LogUtil;
import com.allero.smartscan.activity.CropActivity;
import com.allero.smartscan.adapter.FileAdapter;
import com.allero.smartscan.base.BaseFragment;
import com.allero.smartscan.bean.FileItem;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.dialog.PayDialog;
import com.allero.smartscan.listener.RecyclerItemClickListener;
import com.allero.smartscan.util.PhotoQuery;
import com.allero.smartscan.util.UsageLimiter;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends BaseFragment {
    private static final String TAG = GalleryFragment.class.getSimpleName();
    Unbinder unbinder;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;


    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.lin_loading)
    LinearLayout linLoading;
    private FileAdapter mPhotoAdapter;

    private List<FileItem> allFiles = new ArrayList<>();
    /**
     * The same list object the FileAdapter holds, so it is only refilled in place and only on the
     * UI thread.
     */
    private List<FileItem> dataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        unbinder = ButterKnife.bind(this, view);
        getAllPhotoAndShow();
        return view;
    }

    private void getAllPhotoAndShow() {
        linLoading.setVisibility(View.VISIBLE);

        recycleview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mPhotoAdapter = new FileAdapter(getActivity(), R.layout.rv_photo_item, dataList);
        recycleview.setAdapter(mPhotoAdapter);

        // Held here, since the fragment may be detached before the query ends.
        Activity activity = getActivity();
        AppState.getInstance().getExecutor().execute(() -> {
            // The photo query runs on the executor. dataList is refilled in place, on the UI
            // thread, because the adapter holds that same list and reads it there.
            List<FileItem> files = PhotoQuery.getPhotos(activity);
            LogUtil.d(TAG, files.toString());
            // By the time this runs the view may be gone; unbind then has set linLoading to null,
            // which the check below relies on.
            activity.runOnUiThread(() -> {
                if (linLoading == null) {
                    // The view is gone: nothing to show.
                    return;
                }
                dataList.clear();
                dataList.addAll(files);
                mPhotoAdapter.notifyDataSetChanged();
                linLoading.setVisibility(View.GONE);
            });
        });

        // No row can be tapped before this listener is set: rows arrive through a post to the UI
        // thread, which runs only after this method returns.
        mPhotoAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {

                // The limit is checked on each tap, before any path is stored.
                if (!UsageLimiter.canRecognize()) {
                    LogUtil.d(TAG, "gallery click item  if");
                    new PayDialog(getActivity()).showWithPrices();
                } else {
                    LogUtil.d(TAG, "gallery click item  else");
                    // Only the file path is handed over; position indexes dataList, which matches
                    // the adapter rows since both share one list.
                    AppState.getInstance().putData("path", dataList.get(position).getFilePath());
                    Intent intent = new Intent(getActivity(), CropActivity.class);
                    startActivity(intent);
                }
            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets recycleview, pb and linLoading to null; the pending query result checks linLoading
        // for this.
        unbinder.unbind();
    }
}
