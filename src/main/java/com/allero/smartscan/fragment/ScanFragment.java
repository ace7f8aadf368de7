/*
 * Shows the fragment_gallery layout and nothing more: no views are bound and no listeners are set,
 * so it has no behavior of its own.
 */
package com.allero.smartscan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allero.idcard.R;
import com.allero.smartscan.base.BaseFragment;

public class ScanFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_gallery,container,false);

        return view;
    }
}
