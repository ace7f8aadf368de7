package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * Stand-in for the cloud OCR SDK's request parameters (the base of the other *Params): the image
 * file that the local OCR stand-in reads.
 */
public class OcrRequestParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}
