/*
 * Describes a post-list query by type, timestamp, end timestamp and saved flag, all kept as
 * strings. The four constructors set growing prefixes of these fields and leave the rest null.
 * setIs_saved returns this so it can be chained after construction, while the other setters return
 * nothing.
 */
package com.dorlato.yolo.model;

public class PostList {

    /**
     * type : 0
     * timestamp : 1
     */

    String type;
    String timestamp;
    String end_timestamp;
    /**
     * This field has no getter here, only the chaining setter.
     */
    String is_saved;

    public PostList setIs_saved(String is_saved) {
        this.is_saved = is_saved;
        return this;

    }

    public PostList(String type, String timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }
    public PostList(String type, String timestamp,String end_timestamp) {
        this.type = type;
        this.timestamp = timestamp;
        this.end_timestamp = end_timestamp;
    }

    public PostList(String type, String timestamp, String end_timestamp,String is_saved) {
        this.type = type;
        this.timestamp = timestamp;
        this.end_timestamp = end_timestamp;
        this.is_saved = is_saved;
    }

    public PostList(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getEnd_timestamp() {
        return end_timestamp;
    }

    public void setEnd_timestamp(String end_timestamp) {
        this.end_timestamp = end_timestamp;
    }
}
