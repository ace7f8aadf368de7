/*
 * Stores one text recognition as a Recorder with the recognized text, the image path, a direction,
 * a line count and a needSave flag.
 */
package com.allero.smartscan.bean;

public class TextRecorder extends Recorder {
    private String text;
    private String path;
    /**
     * direction, lineCount and needSave have setters but no getters, so they are saved with the
     * record but cannot be read back through this class.
     */
    private int direction;
    private int lineCount;
    private boolean needSave;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public void setNeedSave(boolean needSave) {
        this.needSave = needSave;
    }
}
