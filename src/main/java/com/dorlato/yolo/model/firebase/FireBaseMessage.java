package com.dorlato.yolo.model.firebase;

/**
 * A chat message stored under message/&lt;roomId&gt;. type is "t" (text), "i" (image URL) or "s"
 * (StickerEntity JSON); timestamp is epoch milliseconds as a string.
 */
public class FireBaseMessage {

    private String idReceiver;
    private String idSender;
    private String text;
    private String timestamp;
    private String type;
    private String senderName;

    public FireBaseMessage() {
    }

    public FireBaseMessage(String idReceiver, String idSender, String text, String timestamp, String type, String senderName) {
        this.idReceiver = idReceiver;
        this.idSender = idSender;
        this.text = text;
        this.timestamp = timestamp;
        this.type = type;
        this.senderName = senderName;
    }

    /**
     * The room of the two users, computed like ChatPresenter.setRoomId with the sender as the
     * signed-in user.
     */
    public int getRoomId() {
        return idSender.compareTo(idReceiver) > 0 ? (idSender + "_" + idReceiver).hashCode() : (idReceiver + "_" + idSender).hashCode();
    }

    public String getIdReceiver() {
        return idReceiver;
    }

    public String getIdSender() {
        return idSender;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public String getSenderName() {
        return senderName;
    }
}
