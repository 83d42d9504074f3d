/*
 * Holds a user's account, contact, login, device and location values, all as strings, including
 * latitude and longitude. Account values are filled through UserBuilder. Device and location
 * values have setters only on User itself, so a caller builds the object first and then adds them.
 * Getters exist only for name, email, login type and profile image, so the other values can be
 * written but not read back through this class.
 */
package com.dorlato.yolo.model;

/**
 * Body of signup, login and edit_profile. login_type is "S", "F" or "G"; gender "M" or "F".
 */
public class User {
    String user_name;
    /**
     * Email, password, login type and social id can be set only through UserBuilder; User itself
     * has no setters for them.
     */
    String email;
    String password;
    String country_code;
    String phone_number;
    String gender;
    String login_type;
    String social_id;
    String profile_image;
    String device_type;
    String device_token;
    String location;
    String latitude;
    String longitude;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getEmail() {
        return email;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLogin_type() {
        return login_type;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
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

    public static class UserBuilder {
        /**
         * The builder fills this one instance, and build returns that same object rather than a
         * copy. A setter called after build still changes the returned User, and a second build
         * returns the same object again.
         */
        private final User user = new User();

        public UserBuilder setUser_name(String user_name) {
            user.user_name = user_name;
            return this;
        }

        public UserBuilder setEmail(String email) {
            user.email = email;
            return this;
        }

        public UserBuilder setPassword(String password) {
            user.password = password;
            return this;
        }

        public UserBuilder setCountry_code(String country_code) {
            user.country_code = country_code;
            return this;
        }

        public UserBuilder setPhone_number(String phone_number) {
            user.phone_number = phone_number;
            return this;
        }

        public UserBuilder setGender(String gender) {
            user.gender = gender;
            return this;
        }

        public UserBuilder setLogin_type(String login_type) {
            user.login_type = login_type;
            return this;
        }

        public UserBuilder setSocial_id(String social_id) {
            user.social_id = social_id;
            return this;
        }

        public UserBuilder setProfile_image(String profile_image) {
            user.profile_image = profile_image;
            return this;
        }

        public User build() {
            return user;
        }
    }
}
