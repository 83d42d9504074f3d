/*
 * Holds a post id and a list of Social entries. Each entry can carry a Facebook token and a
 * Twitter token with its secret. A network that is never set on an entry stays null there.
 */
package com.dorlato.yolo.model;

import java.util.List;

/**
 * Body of social_sharing: the post and one entry per network to share it on.
 */
public class SocialPost {
    String post_id;
    List<Social> social;

    public void setPostId(String post_id) {
        this.post_id = post_id;
    }

    public void setSocial(List<Social> social) {
        this.social = social;
    }

    public static class Social {
        Facebook facebook;
        Twitter twitter;

        /**
         * Returns this, so new Social().setFacebook(f).setTwitter(t) fills one entry in a single
         * expression.
         */
        public Social setFacebook(Facebook facebook) {
            this.facebook = facebook;
            return this;
        }

        public Social setTwitter(Twitter twitter) {
            this.twitter = twitter;
            return this;
        }
    }

    public static class Facebook {
        String token;

        public Facebook(String token) {
            this.token = token;
        }
    }

    public static class Twitter {
        String token;
        String secret;

        public Twitter(String token, String secret) {
            this.token = token;
            this.secret = secret;
        }
    }
}
