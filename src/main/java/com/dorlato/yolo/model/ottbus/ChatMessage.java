package com.dorlato.yolo.model.ottbus;

public class ChatMessage {
    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    String roomId="";

    public ChatMessage(String roomId) {
        this.roomId = roomId;
    }
}
