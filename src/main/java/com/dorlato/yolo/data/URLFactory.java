/*
 * Central place for the backend address and endpoint paths. The host and port come from the system
 * properties yolo.api.host and yolo.api.port, with fixed defaults, and are read once when the
 * class loads. provideHttpUrl turns them into the API base URL. The String constants are relative
 * paths with no leading slash, meant to be appended to that base. The two page URLs are instead
 * absolute and point under /admin/pages/.
 */
package com.dorlato.yolo.data;

import okhttp3.HttpUrl;

public class URLFactory {
    private static final String SCHEME = "http";
    private static final String HOST = System.getProperty("yolo.api.host", "203.0.113.10");
    /**
     * Integer.getInteger returns 80 when the property is missing or is not a valid integer, so a
     * mistyped value silently falls back to the default port.
     */
    private static final int PORT = Integer.getInteger("yolo.api.port", 80);
    private static final String PAGES = "http://" + HOST + (PORT == 80 ? "" : ":" + PORT) + "/admin/pages/";
    private static final String API_PATH = "admin/api/v1/";
    public static final String USER_LOGIN = "user/login";
    public static final String USER_SIGNUP = "user/signup";
    public static final String POST_LIST = "user/home_feed";
    public static final String POST_LIKE = "posts/like_unlike";
    public static final String POST_COMMENT = "posts/new_comment";
    public static final String POST_DETAILS = "posts/post_details";
    public static final String POST_COMMENT_LIST = "posts/comment_list";
    /**
     * Searching by location and searching by hashtag use one server path, so the two constants
     * cannot be told apart by URL.
     */
    public static final String USER_POST_LIST_BY_LOCATION = "posts/post_by_search";
    public static final String USER_POST_LIST_BY_HAS_TAG = "posts/post_by_search";
    public static final String CREATE_POST = "posts/create_post";
    public static final String UPDATE_POST = "posts/update_post";
    public static final String DELETE_POST = "posts/delete_post";
    public static final String USER_POST_LIST = "user/posts_list";
    public static final String USER_DETAILS = "user/user_details";
    public static final String PRIVACY_POLICY_URL = PAGES + "privacy_policy";
    public static final String TERMS_CONDITIONS_URL = PAGES + "terms_and_condition";
    public static final String SAVE_POST = "posts/save_unsave";
    public static final String FOLLOW_LIST = "follower_following/list";
    public static final String BLOCK_LIST = "block_unblock/list";
    public static final String BLOCK_USER = "block_unblock/block_unblock";
    public static final String USER_STATUS = "follower_following/user_relationship";
    public static final String USER_UPDATE = "user/edit_profile";
    public static final String USER_LOGOUT = "user/logout";
    public static final String RESET_PASSWORD = "user/change_password";
    public static final String USER_FORGOT_PASSWORD = "user/forgot_password";
    public static final String UPDATE_DEVICE_INFO = "user/update_device_info";
    public static final String CONTACT_US = "user/contact_us";
    public static final String SEARCH_USER_LIST = "service/search";
    public static final String RECENY_ACTIVITY = "notification/recent_activity";
    /**
     * LIKE_LIST and SHARE_POST end with a slash, unlike the other paths, so they resolve to a
     * directory-style path under the base.
     */
    public static final String LIKE_LIST = "posts/like_list/";
    public static final String SHARE_POST = "posts/social_sharing/";
    public static final String ADD_WALLET = "user/add_wallet";
    public static final String WALLET_HISTORY = "user/wallet_history";
    public static final String STICKER = "sticker/stickers_list";
    public static final String STICKER_BUY = "sticker/buy_sticker";
    public static final String GIFT_POINT = "sticker/get_redeem_points";
    public static final String REDEEM_REQUEST = "sticker/put_redeem_request";
    public static final String SEND_STICKER = "sticker/send_sticker";
    public static final String REPORT = "service/report";

    public static HttpUrl provideHttpUrl() {
        return new HttpUrl.Builder()
                .scheme(SCHEME)
                .host(HOST)
                .port(PORT)
                .addPathSegments(API_PATH)
                .build();
    }
}
