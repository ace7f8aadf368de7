/*
 * Lists the saved records of one Recorder subtype, newest first, in a RecyclerView, as the base of
 * the history pages. Subclasses supply the rows through getAllData, the adapter through
 * getAdapter, and the key and activity used to open a record. Each time the page becomes visible,
 * the records are loaded and sorted on the shared executor, then copied into mDataList on the UI
 * thread, and the adapter redraws. A tap stores the tapped record in AppState and opens the target
 * activity. A long press asks first, then removes the row and deletes the record on the executor;
 * Recorder events posted on EventBus while a view exists can also drop a row.
 */
package com.allero.smartscan.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.adapter.recyclerview.BaseItemAdapter;
import com.allero.idcard.R;
import com.allero.ocr_base.LogUtil;
import com.allero.smartscan.App;
import com.allero.smartscan.bean.Recorder;
import com.allero.smartscan.cache.AppState;
import com.allero.smartscan.listener.RecyclerItemClickListener;
import com.allero.smartscan.util.ActivityUtil;
import com.allero.smartscan.util.DialogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class CommonHistoryFragment<T extends Recorder> extends Fragment {

    private final static String TAG = CommonHistoryFragment.class.getSimpleName();
    private Unbinder unbinder;

    /**
     * Every change here is made in place (clear, addAll, remove) and only on the UI thread,
     * because DriverHistoryFragment builds its adapter over this same list object; assigning a new
     * list would leave that adapter showing the old one.
     */
    List<T> mDataList = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so events arrive only while a view exists;
        // EventBus rejects a second register of the same subscriber, so each register must be
        // matched by that unregister.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    /**
     * getAdapter is called once per created view, so each new view gets a fresh adapter; both
     * listeners look rows up by position in mDataList, which is why that list must stay in the
     * adapter's row order.
     */
    private void initView() {

        BaseItemAdapter<T> adapter = getAdapter();
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
                // The record is handed over through AppState under the subclass key, not through
                // the intent; for drivers this is DRIVER_INTENT, the same key DriverCoverFragment
                // uses before it opens DriverResultActivity.
                AppState.getInstance().putData(getIntentKey(), mDataList.get(position));
                ActivityUtil.startActivity(getActivity(), getTargetClass());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int position) {
                showConfirmDialog(position);
                return true;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * The position is captured when the dialog opens and used when the user confirms. The row
     * leaves the list and the view redraws at once, while the database delete runs later on the
     * executor, so the UI thread never waits on storage.
     */
    private void showConfirmDialog(final int position) {

        String title = getString(R.string.tips);
        String content = getString(R.string.confirm_delete);
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            // The record is taken before the remove, because the remove shifts later rows down and
            // the index would then point at another record.
            Recorder recorder = mDataList.get(position);
            mDataList.remove(position);
            recyclerview.getAdapter().notifyDataSetChanged();
            AppState.getInstance().getExecutor().execute(recorder::delete);
        };

        DialogUtil.showConfirmDialog(getActivity(), title, content, listener);
    }

    public abstract Class getTargetClass();

    public abstract String getIntentKey();


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("TAG", "setUserVisibleHint() called with: isVisibleToUser = [" + isVisibleToUser + "]");

        // Loading repeats on every show, not just once; hiding the page does nothing.
        if (isVisibleToUser) {
            AppState.getInstance().getExecutor().execute(() -> {
                // Runs on the executor thread, not the UI thread. Example for the sort below:
                // timestamps 100 and 300 compare as Long.compare(300, 100) > 0, so the list comes
                // out as 300, 100.
                List<T> resultRespList = getAllData();
                // newest first
                Collections.sort(resultRespList, (o1, o2) -> Long.compare(o2.getTimeStamp(), o1.getTimeStamp()));
                Log.d(TAG, "resultRespList size = " + resultRespList.size() + "    onEditContent is = " + resultRespList.toString());

                if (getActivity() == null) {
                    // Not attached: the toast goes through the application on the main thread.
                    new Handler(Looper.getMainLooper()).post(() ->
                            Toast.makeText(App.instance, R.string.see_history_after, Toast.LENGTH_SHORT).show());
                } else {
                    // The finished, sorted list is copied here on the UI thread, so the adapter
                    // never reads mDataList while it is half filled.
                    getActivity().runOnUiThread(() -> {
                        mDataList.clear();
                        mDataList.addAll(resultRespList);
                        LogUtil.d(TAG, "before crash");
                        // The list is kept even while there is no view; a new view shows it.
                        if (recyclerview != null) {
                            recyclerview.getAdapter().notifyDataSetChanged();
                        }
                        LogUtil.d(TAG, "after crash");
                    });
                }

            });
        }
    }

    /**
     * Called on the executor thread, so implementations must not touch views; the returned list is
     * sorted in place, so it has to be mutable or the sort throws.
     */
    public abstract List<T> getAllData();

    @Override
    public void onDestroyView() {
        // unbind sets recyclerview to null, which is why the loader and onMessageEvent check it
        // before redrawing.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread, so mDataList is changed here on the same thread as everywhere
     * else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(T recorder) {
        if (recyclerview == null || recyclerview.getAdapter() == null) {
            return;
        }
        if (recorder == null) {
            return;
        }

        // Every history fragment gets every Recorder. Type 2 drops the first entry of the same class
        // and id from the list. Any other type only redraws the list as it is.
        if (recorder.getType() == 2) {
            LogUtil.d(TAG, "data list = " + mDataList.toString() + "   t = " + recorder.toString());

            for (int i = 0; i < mDataList.size(); i++) {
                // Both the runtime class and the id must match, so a record of another subtype
                // with an equal id is left alone; only the first match is removed.
                if (mDataList.get(i).getClass() == recorder.getClass()
                        && mDataList.get(i).getId() == recorder.getId()) {
                    mDataList.remove(i);
                    break;
                }
            }
            recyclerview.getAdapter().notifyDataSetChanged();
        } else {
            recyclerview.getAdapter().notifyDataSetChanged();
        }
    }


    /**
     * Called once per created view from initView; all updates in this class go to mDataList, so
     * the rows show only what the adapter reads from that list.
     */
    public abstract BaseItemAdapter<T> getAdapter();
}
