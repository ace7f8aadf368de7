/*
 * Base of the stored scan records. It is persisted through LitePal's DataSupport and gives every
 * subclass an id, a timestamp and an int type.
 */
package com.allero.smartscan.bean;

import org.litepal.crud.DataSupport;

public class Recorder extends DataSupport {
    /**
     * id has only a getter here and is 0 on a new object.
     */
    private long id;
    private long timeStamp;
    private int type;

    public long getId() {
        return id;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
