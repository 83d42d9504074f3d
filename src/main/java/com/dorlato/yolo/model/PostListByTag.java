/*
 * Describes a post-list query by search text and type, with optional start and end timestamps that
 * stay null when not passed. Constructors take search first, then type. search_type is "tags" on
 * every instance, and no method here reads or changes it or search.
 */
package com.dorlato.yolo.model;

public class PostListByTag {

    /**
     * type : 0
     * timestamp : 1
     */

    String type, search, search_type = "tags";
    String timestamp;
    String end_timestamp;


    public PostListByTag(String search, String type) {
        this.type = type;
        this.search = search;
    }

    public PostListByTag(String search, String type, String timestamp) {
        this.type = type;
        this.search = search;
        this.timestamp = timestamp;
    }

    /**
     * The four-argument form is the only one that sets both ends of the time range.
     */
    public PostListByTag(String search, String type, String timestamp, String end_timestamp) {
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
}
