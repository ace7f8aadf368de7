/*
 * A custom layout that inflates a loading spinner layout into itself and hides itself when the
 * back key reaches it.
 */
package com.allero.smartscan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.allero.idcard.R;

public class LoadingView extends RelativeLayout {

    @BindView(R.id.lin_loading)
    RelativeLayout linLoading;

    @BindView(R.id.pb)
    ProgressBar pb;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout's children directly to this view.
        inflate(getContext(), R.layout.loading, this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setVisibility(GONE);
                break;
            default:
                break;
        }
        // Hiding does not consume the key, because the return value is whatever the parent
        // implementation decides.
        return super.onKeyDown(keyCode, event);
    }
}
