/*
 * Mutable request body holding a post's caption, location, coordinates, media file names, media
 * type, size and tagged users, all as strings except the tag list. Fields are filled one at a time
 * through setters. Only the media fields and the tag list can be read back.
 */
package com.dorlato.yolo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of create_post and update_post (and, with only post_id, of post_details). media_type is
 * "P" or "V"; media_name and media_thumb are uploaded file names.
 */
public class CreatePost {
    String post_id;
    String caption;
    String location;
    String latitude;
    String longitude;
    String media_name;
    String media_thumb;
    String media_type;
    /**
     * Width and height are stored as strings, not numbers, so callers must convert pixel sizes
     * before setting them.
     */
    String width;
    String height;
    /**
     * Starts empty, so an untouched post has an empty list. getTag_people returns this same list,
     * so adding to it changes this post.
     */
    List<TagUser> tag_people = new ArrayList<>();

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public String getMedia_thumb() {
        return media_thumb;
    }

    public void setMedia_thumb(String media_thumb) {
        this.media_thumb = media_thumb;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public List<TagUser> getTag_people() {
        return tag_people;
    }

    public void setTag_people(List<TagUser> tag_people) {
        this.tag_people = tag_people;
    }
}
