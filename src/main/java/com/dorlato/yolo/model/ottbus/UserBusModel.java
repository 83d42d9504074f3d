package com.dorlato.yolo.model.ottbus;

import com.dorlato.yolo.data.entity.UserEntity;

public class UserBusModel {
    UserEntity userEntity;
    Type type;

    public UserBusModel(UserEntity userEntity, Type type) {
        this.userEntity = userEntity;
        this.type = type;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public Type getType() {
        return type;
    }

    public static enum Type {
        BLOCK("unblock"),
        UPDATE("update"),
        UNBLOCK("follow"),
        FOLLOW("following"),
        UNFOLLOW("follow");


        String name = "";

        public String getName() {
            return name;
        }

        Type(String name) {
            this.name = name;
        }

        public static Type getType(String typeName) {
            Type[] types = Type.values();
            for (Type type : types) {
                if (type.toString().equalsIgnoreCase(typeName)) {
                    return type;
                }
            }
            return UNFOLLOW;
        }

    }
}
