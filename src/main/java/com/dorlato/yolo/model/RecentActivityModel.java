/*
 * Keeps the feed type as its raw string and converts it to and from the Type enum on each get and
 * set.
 */
package com.dorlato.yolo.model;

public class RecentActivityModel {

    String timestamp, type;

    public Type getType() {
        return Type.getType(this.type);
    }

    /**
     * Stores the enum's lowercase string, so getType gives back the same constant.
     */
    public void setType(Type type) {
        this.type = type.getTypeString();
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public enum Type {
        FOLLOWING("following"),
        YOU("you");
        private final String type;

        private Type(String s) {
            type = s;
        }


        public String getTypeString() {
            return this.type;
        }

        public static Type getType(String type) {
            // Any string other than "you" or "following" falls back to YOU; a null string makes
            // the switch throw NullPointerException.
            switch (type) {
                case "you":
                    return YOU;
                case "following":
                    return FOLLOWING;
                default:
                    return Type.YOU;
            }
        }
    }

}
