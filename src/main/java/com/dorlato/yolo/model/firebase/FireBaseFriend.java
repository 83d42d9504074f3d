package com.dorlato.yolo.model.firebase;

public class FireBaseFriend {

    public String id;
    public String lastMessage;
    public String timestamp;
    public String unReadCount;
    public String isFollow;
    public String messageType;


    public FireBaseFriend() {
    }

    public FireBaseFriend(String id,String isFollow) {
        this.id = id;
        this.isFollow = isFollow;
    }

    public FireBaseFriend(String id,String isFollow, String lastMessage, String timestamp, String unReadCount,String messageType) {
        this.id = id;
        this.isFollow = isFollow;
        this.lastMessage = lastMessage;
        this.timestamp = timestamp;
        this.unReadCount = unReadCount;
        this.messageType = messageType;
    }
}
