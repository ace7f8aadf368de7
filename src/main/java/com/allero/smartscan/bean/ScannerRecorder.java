/*
 * Stores one scanned file as a Recorder, adding a name and a path, both strings, to the id,
 * timestamp and type from Recorder.
 */
package com.allero.smartscan.bean;

public class ScannerRecorder extends Recorder {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
