/*
 * Describes a post-list query by search text and type, with optional start and end timestamps that
 * stay null when not passed. Constructors take search first, then type, which is the reverse of
 * the field order. search_type is initialised to "places" before any constructor body runs, so
 * every instance starts with it. search has neither getter nor setter.
 */
package com.dorlato.yolo.model;

public class PostListByLocation {

    /**
     * type : 0
     * timestamp : 1
     */

    String type, search, search_type = "places";
    String timestamp;
    String end_timestamp;

    public PostListByLocation(String search, String type) {
        this.type = type;
        this.search = search;
    }

    public PostListByLocation(String search, String type, String timestamp) {
        this.type = type;
        this.search = search;
        this.timestamp = timestamp;
    }

    public PostListByLocation(String search, String type, String timestamp, String end_timestamp) {
        this.type = type;
        this.timestamp = timestamp;
        this.search = search;
        this.end_timestamp = end_timestamp;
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

    public String getSearch_type() {
        return search_type;
    }

    /**
     * Returns this so a caller can replace the "places" default in the same expression that
     * constructs the object.
     */
    public PostListByLocation setSearch_type(String search_type) {
        this.search_type = search_type;
        return this;
    }
}
