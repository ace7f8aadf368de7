/*
 * Flattens an OCR text result into a TextRecorder. The recorder holds the detected direction, the
 * number of recognised lines and all the lines joined into one string.
 */
package com.allero.smartscan.converter;

import com.allero.ocr_base.Convert;
import com.allero.ocr_base.OCRResult;
import com.allero.smartscan.bean.TextRecorder;

import java.util.List;

public class TextConverter implements Convert {

    @Override
    public Object convert(Object object) {
        TextRecorder recorder = convertTextResult((OCRResult) object);
        return recorder;
    }

    public TextRecorder convertTextResult(OCRResult ocrResult) {
        TextRecorder recorder = new TextRecorder();
        int direction = ocrResult.getDirection();
        recorder.setDirection(direction);

        List<String> list = ocrResult.getContents();
        // The line count is the size of the contents list, so a null list throws
        // NullPointerException here.
        recorder.setLineCount(ocrResult.getContents().size());
        StringBuilder stringBuilder = new StringBuilder();
        // Each line gets a trailing newline: lines "a" and "b" give "a\nb\n", and an empty list
        // gives an empty string.
        for (int i = 0; i < list.size(); i++) {
            stringBuilder.append(list.get(i)).append("\n");

        }
        recorder.setText(stringBuilder.toString());
        recorder.setDirection(direction);
        return recorder;

    }
}
