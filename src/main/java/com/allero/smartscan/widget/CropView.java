/*
 * ImageView that shows a picture loaded straight from a file path.
 */
package com.allero.smartscan.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropView extends ImageView {

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the picture stored at filePath.
     */
    public void setFilePath(String filePath) {
        // decodeFile returns null when the file is missing or cannot be decoded, and
        // setImageBitmap(null) clears the view. A bad path therefore shows nothing instead of
        // throwing.
        setImageBitmap(BitmapFactory.decodeFile(filePath));
    }
}
