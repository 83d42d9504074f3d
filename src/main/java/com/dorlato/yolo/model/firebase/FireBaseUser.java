package com.dorlato.yolo.model.firebase;

public class FireBaseUser {

    public String id;
    public String image;
    public boolean isOnline;
    public String lastActive;
    public String name;
    public String token;
    public String isCelebrity;

    public FireBaseUser() {
    }

    public FireBaseUser(String image,String name, String id, boolean isOnline, String lastActive, String token, String isCel) {
        this.image = image;
        this.name = name;
        this.id = id;
        this.isOnline = isOnline;
        this.lastActive = lastActive;
        this.token = token;
        this.isCelebrity = isCel;
    }
}
