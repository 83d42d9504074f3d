package com.dorlato.yolo.model.firebase;

public class FireBaseRecentChat {

    public String id;
    public String image;
    public String message;
    public String name;
    public String timeStemp;
    public String unReadCount;
    public String isCelib;


    public FireBaseRecentChat() {
    }
    public FireBaseRecentChat(String id) {
        this.id = id;
    }

    public FireBaseRecentChat(String image, String id, String name,String isCelib, String message, String timeStemp, String unReadCount) {
        this.image = image;
        this.id = id;
        this.name = name;
        this.isCelib = isCelib;
        this.message = message;
        this.timeStemp = timeStemp;
        this.unReadCount = unReadCount;
    }

    @Override
    public boolean equals(Object obj) {
        return ((FireBaseRecentChat)obj).id.equalsIgnoreCase(id);
    }
}
