/*
 * Holds a plain text recognition result: one string per recognized line in contents, plus a line
 * count and a direction integer.
 */
package com.allero.ocr_base;

import java.util.ArrayList;
import java.util.List;

public class OCRResult {
    private int lineCount;
    private int direction;
    /**
     * Starts empty and is never replaced. getContents returns this same list, so callers add lines
     * to it directly. lineCount is set separately and is not kept equal to the list's size.
     */
    private List<String> contents = new ArrayList<>();

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public List<String> getContents() {
        return contents;
    }

    @Override
    public String toString() {
        return "OCRResult{lineCount=" + lineCount
                + ", direction=" + direction
                + ", contents=" + contents
                + '}';
    }
}
