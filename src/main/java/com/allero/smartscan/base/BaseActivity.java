package com.allero.smartscan.base;

import android.support.v7.app.AppCompatActivity;

import com.allero.smartscan.cache.AppState;

public class BaseActivity extends AppCompatActivity {

    /**
     * What this screen took from AppState, kept for the instance that replaces it on recreation.
     */
    private Object handedData;

    /**
     * AppState.takeData for the data a screen opens with. The entry is gone once taken, so a screen
     * recreated (on rotation, say) gets the same object back from the instance before it.
     */
    protected Object takeHandedData(String key) {
        handedData = getLastCustomNonConfigurationInstance();
        if (handedData == null) {
            handedData = AppState.getInstance().takeData(key);
        }
        return handedData;
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return handedData;
    }
}
