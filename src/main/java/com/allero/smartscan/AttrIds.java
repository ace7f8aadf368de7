package com.allero.smartscan;

import com.allero.idcard.R;

public class AttrIds {
    /**
     * TitleValueView's attributes: index 0 the value, index 1 the title.
     */
    public static class TitleValueStyleable {
        public static final int[] title = R.styleable.TitleValueView;
    }
}
