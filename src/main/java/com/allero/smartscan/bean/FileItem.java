/*
 * Describes one file for display: its path, display name, size and date as ready-made strings,
 * plus a Type whose only value is Image.
 */
package com.allero.smartscan.bean;

public class FileItem {
    public enum Type {
        Image
    }

    private String filePath;
    private String displayName;
    private String size;
    private String date;
    /**
     * The constructor does not set type, so it stays null until setType is called.
     */
    private Type type;

    public FileItem(String filePath, String displayName, String size, String date) {
        this.filePath = filePath;
        this.displayName = displayName;
        this.size = size;
        this.date = date;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
