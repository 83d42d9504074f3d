package com.dorlato.yolo.model;

/**
 * A user tagged on a photo; x_axis and y_axis are in media pixels.
 */
public class TagUser {
    String user_id;
    String x_axis;
    String y_axis;
    String user_name;

    public TagUser(String user_id, String x_axis, String y_axis, String user_name) {
        this.user_id = user_id;
        this.x_axis = x_axis;
        this.y_axis = y_axis;
        this.user_name = user_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getX_axis() {
        return x_axis;
    }

    public String getY_axis() {
        return y_axis;
    }

    public String getUser_name() {
        return user_name;
    }
}
