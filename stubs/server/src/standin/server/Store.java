// Stand-in for the app's REST backend and S3 storage: the backend's state and rules, in memory.
// Users (salted SHA-256 passwords), login tokens, follows, blocks, posts with tags, likes, saves,
// comments, recent activity, wallet ledger, sticker catalogue and purchases, redeem points,
// reports, contact messages. Answers use the JSON keys of the app's entities.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final int PAGE = 10;
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("user/signup", "user/login", "user/forgot_password"));
    private static final Pattern HASHTAG = Pattern.compile("#(\\w*[A-Za-z0-9]\\w*)");
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Result {
        final int code;
        final String message;
        final Object data;

        Result(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    private static final class User {
        String id, name, email, salt = "", hash = "", countryCode = "", phone = "", gender = "", loginType = "S",
                socialId = "", image = "", location = "", latitude = "", longitude = "";
        boolean celebrity;
        double wallet, points;
        final Map<String, String> device = new LinkedHashMap<>();
        final LinkedHashMap<String, Long> following = new LinkedHashMap<>();
        final LinkedHashSet<String> blocked = new LinkedHashSet<>();
    }

    private static final class Post {
        String id, userId, caption = "", location = "", latitude = "", longitude = "", media = "", thumb = "",
                type = "P", width = "", height = "";
        long time;
        List<String[]> tags = new ArrayList<>(); // user_id, x_axis, y_axis
        final LinkedHashSet<String> likes = new LinkedHashSet<>(), saves = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    private static final class Comment {
        String id, userId, text, parentId, replyTo;
        long time;
    }

    private static final class Activity {
        final String kind, actorId, receiverId, postId; // kind: like, comment, reply, follow, tag
        final long time;

        Activity(String kind, String actorId, String receiverId, String postId, long time) {
            this.kind = kind;
            this.actorId = actorId;
            this.receiverId = receiverId;
            this.postId = postId;
            this.time = time;
        }
    }

    private static final class Entry {
        String userId, amount, orderId, transactionId, paymentStatus, description, status;
        long time;
    }

    private static final class Sticker {
        final String id, caption, price;
        final int color;

        Sticker(String id, String caption, String price, int color) {
            this.id = id;
            this.caption = caption;
            this.price = price;
            this.color = color;
        }
    }

    private static final class Purchase {
        String transactionId, userId, stickerId, sentTo;
        double amount;
        long time;
    }

    private final String base;
    private final long started = System.currentTimeMillis();
    private long lastId, lastStamp;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Integer> calls = new HashMap<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final List<Activity> activities = new ArrayList<>();
    private final List<Entry> ledger = new ArrayList<>();
    private final List<Sticker> stickers = Arrays.asList(new Sticker("1", "Heart", "5.00", 0xE53950),
            new Sticker("2", "Star", "10.00", 0xF5B800), new Sticker("3", "Crown", "25.00", 0x8E44AD),
            new Sticker("4", "Rocket", "50.00", 0x2E86DE));
    private final List<Purchase> purchases = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>(), contacts = new ArrayList<>(),
            shares = new ArrayList<>(), redeemRequests = new ArrayList<>(), resetRequests = new ArrayList<>();

    Store(String base, S3 s3) {
        this.base = base;
        for (Sticker st : stickers) {
            byte[] png = S3.png(st.color);
            s3.put("media-bucket/yolo/stickers/" + st.id + ".png", png, "image/png");
            s3.put("media-bucket/yolo/stickers/thumb/" + st.id + ".png", png, "image/png");
        }
    }

    synchronized boolean setCelebrity(String email, boolean celebrity) {
        User u = byEmail(email);
        if (u != null) u.celebrity = celebrity;
        return u != null;
    }

    /** The networks each share of the post asked for, oldest first. */
    @SuppressWarnings("unchecked")
    synchronized List<List<String>> sharesOf(String postId) {
        List<List<String>> out = new ArrayList<>();
        for (Map<String, Object> share : shares) if (postId.equals(share.get("post_id"))) out.add((List<String>) share.get("social"));
        return out;
    }

    /** The device information last sent by the user with this email, or null for an unknown email. */
    synchronized Map<String, String> device(String email) {
        User u = byEmail(email);
        return u == null ? null : new LinkedHashMap<>(u.device);
    }

    /** How many requests the endpoint has had. */
    synchronized int calls(String endpoint) {
        return calls.getOrDefault(endpoint, 0);
    }

    synchronized Result call(String endpoint, String token, JsonObject b) {
        calls.merge(endpoint, 1, Integer::sum);
        User me = token == null ? null : users.get(tokens.get(token));
        if (me == null && !OPEN.contains(endpoint)) return new Result(-1, "Session expired, please log in again", null);
        switch (endpoint) {
            case "user/signup": return signup(b);
            case "user/login": return login(b);
            case "user/forgot_password": return forgotPassword(b);
            case "user/logout": tokens.remove(token); return ok("Logged out", null);
            case "user/change_password": return changePassword(me, b);
            case "user/edit_profile": return editProfile(me, b);
            case "user/update_device_info": return updateDevice(me, b);
            case "user/user_details": return userDetails(me, b);
            case "user/posts_list": return postsList(me, b);
            case "user/home_feed": return homeFeed(me, b);
            case "user/add_wallet": return addWallet(me, b);
            case "user/wallet_history": return walletHistory(me, b);
            case "user/contact_us": return contactUs(me, b);
            case "posts/create_post": return createPost(me, b);
            case "posts/update_post": return updatePost(me, b);
            case "posts/delete_post": return deletePost(me, b);
            case "posts/post_details": return postDetails(me, b);
            case "posts/like_unlike": return likeOrSave(me, b, true);
            case "posts/save_unsave": return likeOrSave(me, b, false);
            case "posts/new_comment": return newComment(me, b);
            case "posts/comment_list": return commentList(me, b);
            case "posts/like_list": return likeList(me, b);
            case "posts/post_by_search": return postBySearch(me, b);
            case "posts/social_sharing": return socialSharing(me, b);
            case "notification/recent_activity": return recentActivity(me, b);
            case "follower_following/list": return followList(me, b);
            case "follower_following/user_relationship": return relationship(me, s(b, "user_id"), s(b, "status"));
            case "block_unblock/list": return blockList(me, b);
            case "block_unblock/block_unblock": return relationship(me, s(b, "user_id"), s(b, "status"));
            case "service/search": return search(me, b);
            case "service/report": return report(me, b);
            case "sticker/stickers_list": return stickerList(me, b);
            case "sticker/buy_sticker": return buySticker(me, b);
            case "sticker/send_sticker": return sendSticker(me, b);
            case "sticker/get_redeem_points": return redeemPoints(me);
            case "sticker/put_redeem_request": return redeemRequest(me);
            default: return fail("Unknown endpoint " + endpoint);
        }
    }

    // ---- accounts ----

    private Result signup(JsonObject b) {
        String name = trim(s(b, "user_name")), email = trim(s(b, "email")), type = loginType(b);
        String social = trim(s(b, "social_id")), password = s(b, "password");
        if (name.isEmpty() || !email.contains("@")) return fail("Please enter a user name and a valid email");
        if (byEmail(email) != null) return fail("This email is already registered");
        if (byName(name) != null) return fail("This user name is already taken");
        if ("S".equals(type) && (password == null || password.isEmpty())) return fail("Please enter a password");
        if (!"S".equals(type) && social.isEmpty()) return fail("Missing social id");
        if (!"S".equals(type) && bySocial(type, social) != null) return fail("This account is already registered, please log in");
        User u = new User();
        u.id = newId();
        u.name = name;
        u.email = email;
        u.loginType = type;
        u.socialId = social;
        if (password != null && !password.isEmpty()) setPassword(u, password);
        applyProfile(u, b);
        device(u, b);
        users.put(u.id, u);
        return ok("Your account has been created", session(u));
    }

    private Result login(JsonObject b) {
        String type = loginType(b);
        User u;
        if ("S".equals(type)) {
            // The login form takes an email or a user name in the same field.
            u = byEmail(trim(s(b, "email")));
            if (u == null) u = byName(trim(s(b, "email")));
            if (u == null || u.hash.isEmpty() || !hash(u.salt, nz(s(b, "password"))).equals(u.hash))
                return fail("Invalid email or password");
        } else {
            u = bySocial(type, trim(s(b, "social_id")));
            if (u == null) return new Result(11, "No account for this social login yet, please sign up", null);
        }
        device(u, b);
        return ok("Logged in successfully", session(u));
    }

    private Map<String, Object> session(User u) {
        byte[] raw = new byte[24];
        RANDOM.nextBytes(raw);
        String token = hex(raw);
        tokens.put(token, u.id);
        Map<String, Object> json = userJson(u, u, true);
        json.put("token", token);
        return json;
    }

    private Result forgotPassword(JsonObject b) {
        User u = byEmail(trim(s(b, "email")));
        if (u == null) return fail("No account is registered with this email");
        resetRequests.add(map("user_id", u.id, "time", stamp()));
        return ok("Instructions to reset your password have been sent to " + u.email, null);
    }

    private Result changePassword(User me, JsonObject b) {
        String old = nz(s(b, "old_password")), fresh = nz(s(b, "new_password"));
        if (me.hash.isEmpty() || !hash(me.salt, old).equals(me.hash)) return fail("Your old password is not correct");
        if (fresh.isEmpty()) return fail("Please enter a new password");
        setPassword(me, fresh);
        return ok("Your password has been changed", null);
    }

    private Result editProfile(User me, JsonObject b) {
        String name = s(b, "user_name");
        if (name != null) {
            name = name.trim();
            User other = byName(name);
            if (name.isEmpty()) return fail("Please enter a user name");
            if (other != null && other != me) return fail("This user name is already taken");
            me.name = name;
        }
        applyProfile(me, b);
        return ok("Your profile has been updated", userJson(me, me, true));
    }

    /** Fields that are present (not null) replace the stored ones; the photo only when non-empty. */
    private void applyProfile(User u, JsonObject b) {
        if (s(b, "country_code") != null) u.countryCode = s(b, "country_code");
        if (s(b, "phone_number") != null) u.phone = s(b, "phone_number");
        if (s(b, "gender") != null) u.gender = s(b, "gender");
        if (s(b, "location") != null) u.location = s(b, "location");
        if (s(b, "latitude") != null) u.latitude = s(b, "latitude");
        if (s(b, "longitude") != null) u.longitude = s(b, "longitude");
        if (!trim(s(b, "profile_image")).isEmpty()) u.image = trim(s(b, "profile_image"));
    }

    private void device(User u, JsonObject b) {
        for (String k : Arrays.asList("device_token", "uuid", "device_type", "device_id", "model_name", "device_name", "os_version", "ip"))
            if (s(b, k) != null) u.device.put(k, s(b, k));
    }

    private Result updateDevice(User me, JsonObject b) {
        device(me, b);
        return ok("Device information saved", userJson(me, me, true));
    }

    private Result userDetails(User me, JsonObject b) {
        User u = users.get(trim(s(b, "user_id")));
        if (u == null) return fail("User not found");
        if (blocked(u, me)) return fail("This user is not available");
        return ok("User details", userJson(u, me, true));
    }

    // ---- relationships ----

    private Result relationship(User me, String userId, String status) {
        User u = users.get(trim(userId));
        if (u == null || u == me) return fail("User not found");
        status = trim(status).toLowerCase(Locale.ROOT);
        String message;
        switch (status) {
            case "follow":
                if (blocked(me, u)) return fail("Unblock " + u.name + " first");
                if (blocked(u, me)) return fail("You can't follow this user");
                if (!me.following.containsKey(u.id)) {
                    me.following.put(u.id, stamp());
                    activity("follow", me.id, u.id, null);
                }
                message = "You are now following " + u.name;
                break;
            case "unfollow":
                me.following.remove(u.id);
                removeActivities("follow", me.id, u.id, null);
                message = "You unfollowed " + u.name;
                break;
            case "block":
                me.blocked.add(u.id);
                me.following.remove(u.id);
                u.following.remove(me.id);
                message = "You blocked " + u.name;
                break;
            case "unblock":
                me.blocked.remove(u.id);
                message = "You unblocked " + u.name;
                break;
            default:
                return fail("Unknown status");
        }
        return ok(message, userJson(me, me, true));
    }

    private Result followList(User me, JsonObject b) {
        User u = users.get(trim(s(b, "user_id")).isEmpty() ? me.id : trim(s(b, "user_id")));
        if (u == null) return fail("User not found");
        if (hidden(me, u)) return fail("This user is not available");
        List<User> list = "following".equalsIgnoreCase(s(b, "list_type")) ? following(u) : followers(u);
        return ok("List", userList(me, list, s(b, "search"), page(b), false));
    }

    private Result blockList(User me, JsonObject b) {
        List<User> list = new ArrayList<>();
        for (String id : me.blocked) list.add(0, users.get(id));
        return ok("Blocked users", userList(me, list, s(b, "search"), page(b), true));
    }

    private List<Map<String, Object>> userList(User me, List<User> list, String search, int page, boolean blockedOnes) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (User u : list)
            if ((blockedOnes || !hidden(me, u)) && contains(u.name, search)) out.add(userJson(u, me, false));
        return page(out, page);
    }

    private List<User> following(User u) {
        List<User> out = new ArrayList<>();
        for (String id : u.following.keySet()) out.add(0, users.get(id));
        return out;
    }

    private List<User> followers(User u) {
        List<User> out = new ArrayList<>();
        for (User f : users.values()) if (f.following.containsKey(u.id)) out.add(f);
        Collections.sort(out, (a, c) -> Long.compare(c.following.get(u.id), a.following.get(u.id)));
        return out;
    }

    // ---- posts ----

    private Result createPost(User me, JsonObject b) {
        if (trim(s(b, "media_name")).isEmpty()) return fail("Please choose a photo or video");
        Post p = new Post();
        p.id = newId();
        p.userId = me.id;
        p.time = stamp();
        p.media = trim(s(b, "media_name"));
        p.thumb = trim(s(b, "media_thumb"));
        p.type = "V".equalsIgnoreCase(s(b, "media_type")) ? "V" : "P";
        p.width = nz(s(b, "width"));
        p.height = nz(s(b, "height"));
        p.caption = nz(s(b, "caption"));
        p.location = nz(s(b, "location"));
        p.latitude = nz(s(b, "latitude"));
        p.longitude = nz(s(b, "longitude"));
        posts.put(p.id, p);
        setTags(me, p, b);
        return ok("Your post has been shared", postJson(p, me));
    }

    private Result updatePost(User me, JsonObject b) {
        Post p = posts.get(trim(s(b, "post_id")));
        if (p == null) return fail("Post not found");
        if (!p.userId.equals(me.id)) return fail("You can only edit your own posts");
        if (s(b, "caption") != null) p.caption = s(b, "caption");
        if (s(b, "location") != null) p.location = s(b, "location");
        if (s(b, "latitude") != null) p.latitude = s(b, "latitude");
        if (s(b, "longitude") != null) p.longitude = s(b, "longitude");
        setTags(me, p, b);
        return ok("Your post has been updated", postJson(p, me));
    }

    /** Replaces the post's tags when tag_people is given; newly tagged users get a "tag" activity, untagged ones lose it. */
    private void setTags(User me, Post p, JsonObject b) {
        if (!b.has("tag_people") || !b.get("tag_people").isJsonArray()) return;
        Set<String> before = new HashSet<>();
        for (String[] t : p.tags) before.add(t[0]);
        List<String[]> tags = new ArrayList<>();
        Set<String> now = new HashSet<>();
        for (JsonElement e : b.getAsJsonArray("tag_people")) {
            if (!e.isJsonObject()) continue;
            User u = users.get(trim(s(e.getAsJsonObject(), "user_id")));
            if (u == null || hidden(me, u) || !now.add(u.id)) continue;
            tags.add(new String[]{u.id, nz(s(e.getAsJsonObject(), "x_axis")), nz(s(e.getAsJsonObject(), "y_axis"))});
            if (!before.contains(u.id) && u != me) activity("tag", me.id, u.id, p.id);
        }
        for (String id : before) if (!now.contains(id)) removeActivities("tag", me.id, id, p.id);
        p.tags = tags;
    }

    private Result deletePost(User me, JsonObject b) {
        Post p = posts.get(trim(s(b, "post_id")));
        if (p == null) return fail("Post not found");
        if (!p.userId.equals(me.id)) return fail("You can only delete your own posts");
        posts.remove(p.id);
        activities.removeIf(a -> p.id.equals(a.postId));
        return ok("Your post has been deleted", null);
    }

    private Result postDetails(User me, JsonObject b) {
        Post p = visiblePost(me, s(b, "post_id"));
        return p == null ? fail("Post not found") : ok("Post details", postJson(p, me));
    }

    private Result likeOrSave(User me, JsonObject b, boolean like) {
        Post p = visiblePost(me, s(b, "post_id"));
        if (p == null) return fail("Post not found");
        boolean on = "1".equals(trim(s(b, "status")));
        Set<String> set = like ? p.likes : p.saves;
        if (on && set.add(me.id) && like && !p.userId.equals(me.id)) activity("like", me.id, p.userId, p.id);
        if (!on && set.remove(me.id) && like) removeActivities("like", me.id, p.userId, p.id);
        return ok(like ? (on ? "Post liked" : "Post unliked") : (on ? "Post saved" : "Post removed from saved"), postJson(p, me));
    }

    private Result newComment(User me, JsonObject b) {
        Post p = visiblePost(me, s(b, "post_id"));
        if (p == null) return fail("Post not found");
        String text = trim(s(b, "comment"));
        if (text.isEmpty()) return fail("Please write a comment");
        Comment c = new Comment();
        c.id = newId();
        c.userId = me.id;
        c.text = text;
        c.time = stamp();
        c.parentId = trim(s(b, "parent_id"));
        // parent_id may name a comment or (as the app sends it) the replied comment's author
        for (Comment parent : p.comments) if (parent.id.equals(c.parentId)) c.replyTo = parent.userId;
        if (c.replyTo == null && users.containsKey(c.parentId)) c.replyTo = c.parentId;
        p.comments.add(c);
        if (!p.userId.equals(me.id)) activity("comment", me.id, p.userId, p.id);
        if (c.replyTo != null && !c.replyTo.equals(me.id) && !c.replyTo.equals(p.userId)) activity("reply", me.id, c.replyTo, p.id);
        return ok("Comment posted", commentJson(c, p));
    }

    private Result commentList(User me, JsonObject b) {
        Post p = visiblePost(me, s(b, "post_id"));
        if (p == null) return fail("Post not found");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comment c : p.comments) if (!hidden(me, users.get(c.userId))) out.add(0, commentJson(c, p));
        return ok("Comments", page(out, page(b)));
    }

    private Result likeList(User me, JsonObject b) {
        Post p = visiblePost(me, s(b, "post_id"));
        if (p == null) return fail("Post not found");
        List<User> likers = new ArrayList<>();
        for (String id : p.likes) likers.add(0, users.get(id));
        return ok("Likes", userList(me, likers, null, page(b), false));
    }

    private Result homeFeed(User me, JsonObject b) {
        boolean saved = "1".equals(trim(s(b, "is_saved")));
        List<Post> list = new ArrayList<>();
        for (Post p : newestFirst(me))
            if (saved ? p.saves.contains(me.id) : p.userId.equals(me.id) || me.following.containsKey(p.userId)) list.add(p);
        // an empty page is refused with a message: the app shows its create-post prompt or stops paging on it
        List<Map<String, Object>> out = window(me, list, b);
        return out.isEmpty() ? fail(saved ? "No saved posts yet" : "No posts yet") : ok("Feed", out);
    }

    private Result postsList(User me, JsonObject b) {
        User u = users.get(trim(s(b, "user_id")).isEmpty() ? me.id : trim(s(b, "user_id")));
        if (u == null) return fail("User not found");
        if (hidden(me, u)) return fail("This user is not available");
        boolean tagged = "1".equals(trim(s(b, "is_tagged")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post p : newestFirst(me)) if (tagged ? isTagged(p, u.id) : p.userId.equals(u.id)) out.add(postJson(p, me));
        return ok("Posts", page(out, page(b)));
    }

    private Result postBySearch(User me, JsonObject b) {
        String search = trim(s(b, "search"));
        boolean tag = "tags".equalsIgnoreCase(s(b, "search_type"));
        if (tag && search.startsWith("#")) search = search.substring(1);
        List<Post> list = new ArrayList<>();
        for (Post p : newestFirst(me))
            if (tag ? hashtags(p.caption).contains(search.toLowerCase(Locale.ROOT)) : p.location.trim().equalsIgnoreCase(search)) list.add(p);
        return ok("Posts", window(me, list, b));
    }

    /** Paging by insertdate: "down" = the next page older than timestamp; "top" = everything newer
     * than timestamp plus the range the app already shows (down to end_timestamp), to refresh it. */
    private List<Map<String, Object>> window(User me, List<Post> newestFirst, JsonObject b) {
        Long ts = number(s(b, "timestamp")), end = number(s(b, "end_timestamp"));
        boolean top = "top".equalsIgnoreCase(trim(s(b, "type"))) && ts != null;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post p : newestFirst) {
            if (top ? p.time > ts || (end != null && p.time >= end) : ts == null || p.time < ts) out.add(postJson(p, me));
            if (!top && out.size() == PAGE) break;
        }
        return out;
    }

    private Result socialSharing(User me, JsonObject b) {
        Post p = visiblePost(me, s(b, "post_id"));
        if (p == null) return fail("Post not found");
        List<String> networks = new ArrayList<>();
        if (b.has("social") && b.get("social").isJsonArray())
            for (JsonElement e : b.getAsJsonArray("social"))
                if (e.isJsonObject()) for (Map.Entry<String, JsonElement> n : e.getAsJsonObject().entrySet()) networks.add(n.getKey());
        shares.add(map("post_id", p.id, "user_id", me.id, "social", networks, "time", stamp()));
        return ok("Post shared", null);
    }

    // ---- activity ----

    private void activity(String kind, String actorId, String receiverId, String postId) {
        activities.add(new Activity(kind, actorId, receiverId, postId, stamp()));
    }

    private void removeActivities(String kind, String actorId, String receiverId, String postId) {
        activities.removeIf(a -> a.kind.equals(kind) && a.actorId.equals(actorId) && a.receiverId.equals(receiverId)
                && (postId == null || postId.equals(a.postId)));
    }

    /**
     * "you": things done to me; "following": things done by people I follow (to others). Likes one
     * after another by the same user on the same user's posts make one "post_list" row, stamped
     * with its oldest like so that the next page starts below it.
     */
    private Result recentActivity(User me, JsonObject b) {
        boolean you = !"following".equalsIgnoreCase(trim(s(b, "type")));
        Long before = number(s(b, "timestamp"));
        List<Map<String, Object>> out = new ArrayList<>();
        Activity last = null;
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i);
            User actor = users.get(a.actorId), receiver = users.get(a.receiverId);
            Post p = a.postId == null ? null : posts.get(a.postId);
            if (before != null && a.time >= before) continue;
            if (you ? !a.receiverId.equals(me.id) : !me.following.containsKey(a.actorId) || a.receiverId.equals(me.id)) continue;
            if (hidden(me, actor) || hidden(me, receiver) || (a.postId != null && p == null)) continue;
            if (last != null && a.kind.equals("like") && last.kind.equals("like") && a.actorId.equals(last.actorId)
                    && a.receiverId.equals(last.receiverId)) {
                Map<String, Object> row = out.get(out.size() - 1);
                @SuppressWarnings("unchecked") List<Map<String, Object>> postList = (List<Map<String, Object>>) row.get("post_list");
                postList.add(postItem(p));
                row.put("activity_type", "post_list");
                row.put("desc", actor.name + " liked " + postList.size() + (receiver == me ? " of your posts" : " posts by " + receiver.name));
                row.put("timestamp", String.valueOf(a.time));
                continue;
            }
            if (out.size() == PAGE) break;
            out.add(activityJson(a, actor, receiver, p, me));
            last = a;
        }
        return ok("Recent activity", out);
    }

    private Map<String, Object> postItem(Post p) {
        return map("post_id", p.id, "post_media", "V".equals(p.type) ? thumbUrl(p) : media("post_media/", p.media));
    }

    private Map<String, Object> activityJson(Activity a, User actor, User receiver, Post p, User me) {
        boolean mine = receiver == me;
        String whose = mine ? "your post" : "a post by " + receiver.name;
        String desc;
        switch (a.kind) {
            case "like": desc = actor.name + " liked " + whose; break;
            case "comment": desc = actor.name + " commented on " + whose; break;
            case "reply": desc = actor.name + " replied to " + (mine ? "your comment" : receiver.name); break;
            case "follow": desc = actor.name + " started following " + (mine ? "you" : receiver.name); break;
            default: desc = actor.name + " tagged " + (mine ? "you" : receiver.name) + " in a post";
        }
        List<Map<String, Object>> highlights = new ArrayList<>();
        highlights.add(map("id", actor.id, "name", actor.name));
        if (!mine) highlights.add(map("id", receiver.id, "name", receiver.name));
        List<Map<String, Object>> postList = new ArrayList<>();
        if (p != null) postList.add(postItem(p));
        return map("activity_type", p == null ? "user" : "post", "desc", desc, "desc_highlight", highlights,
                "image_list", Collections.singletonList(media("user_profile/", actor.image)), "post_list", postList,
                "timestamp", String.valueOf(a.time), "user_id", actor.id, "user_name", actor.name,
                "profile_image", media("user_profile/", actor.image), "is_celebrity", actor.celebrity ? "1" : "0");
    }

    // ---- search, report, contact ----

    private Result search(User me, JsonObject b) {
        String type = trim(s(b, "type")).toLowerCase(Locale.ROOT), q = trim(s(b, "search"));
        if (q.startsWith("#")) q = q.substring(1);
        List<Map<String, Object>> out = new ArrayList<>();
        if (type.equals("people") || type.equals("top") || type.isEmpty()) {
            List<User> found = new ArrayList<>();
            for (User u : users.values()) if (!hidden(me, u) && contains(u.name, q)) found.add(u);
            final String lower = q.toLowerCase(Locale.ROOT);
            Collections.sort(found, (x, y) -> {
                boolean px = x.name.toLowerCase(Locale.ROOT).startsWith(lower), py = y.name.toLowerCase(Locale.ROOT).startsWith(lower);
                return px != py ? (px ? -1 : 1) : x.name.compareToIgnoreCase(y.name);
            });
            for (User u : found) {
                out.add(map("id", u.id, "name", u.name, "profile_image", media("user_profile/", u.image), "desc", u.location,
                        "is_celebrity", u.celebrity ? "1" : "0", "type", "people"));
            }
        }
        if (type.equals("tags") || type.equals("top") || type.isEmpty()) {
            Map<String, Integer> tags = new LinkedHashMap<>();
            for (Post p : newestFirst(me)) for (String t : hashtags(p.caption)) if (contains(t, q)) tags.merge(t, 1, Integer::sum);
            out.addAll(counted(tags, "tags", "#"));
        }
        if (type.equals("places") || type.equals("top") || type.isEmpty()) {
            Map<String, Integer> places = new LinkedHashMap<>();
            Map<String, String> names = new HashMap<>();
            for (Post p : newestFirst(me)) {
                String place = p.location.trim(), k = place.toLowerCase(Locale.ROOT);
                if (place.isEmpty() || !contains(place, q)) continue;
                names.putIfAbsent(k, place);
                places.merge(k, 1, Integer::sum);
            }
            for (Map<String, Object> e : counted(places, "places", "")) {
                e.put("name", names.get((String) e.get("id")));
                e.put("id", e.get("name"));
                out.add(e);
            }
        }
        return ok("Search results", page(out, page(b)));
    }

    private List<Map<String, Object>> counted(Map<String, Integer> counts, String type, String prefix) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        Collections.sort(entries, (x, y) -> y.getValue() != x.getValue().intValue() ? y.getValue() - x.getValue() : x.getKey().compareTo(y.getKey()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : entries) {
            out.add(map("id", e.getKey(), "name", prefix + e.getKey(), "profile_image", "", "desc",
                    e.getValue() + (e.getValue() == 1 ? " post" : " posts"), "is_celebrity", "0", "type", type));
        }
        return out;
    }

    private Result report(User me, JsonObject b) {
        String type = trim(s(b, "type")).toLowerCase(Locale.ROOT), id = trim(s(b, "reported_id"));
        if (!("user".equals(type) ? users.containsKey(id) : "post".equals(type) && posts.containsKey(id)))
            return fail("Nothing to report");
        reports.add(map("reported_id", id, "type", type, "reason", nz(s(b, "reason")), "user_id", me.id, "time", stamp()));
        return ok("Thank you, your report has been sent", null);
    }

    private Result contactUs(User me, JsonObject b) {
        if (trim(s(b, "message")).isEmpty()) return fail("Please write a message");
        contacts.add(map("name", nz(s(b, "name")), "email", nz(s(b, "email")), "message", s(b, "message"), "user_id", me.id, "time", stamp()));
        return ok("Thank you, we will get back to you soon", null);
    }

    // ---- wallet, stickers, redeem points ----

    private Result addWallet(User me, JsonObject b) {
        double amount;
        try {
            amount = Double.parseDouble(trim(s(b, "amount")));
        } catch (NumberFormatException e) {
            return fail("Invalid amount");
        }
        if (amount <= 0) return fail("Invalid amount");
        String status = trim(s(b, "payment_status")).toUpperCase(Locale.ROOT), txn = trim(s(b, "transaction_id"));
        for (Entry e : ledger)
            if ("S".equals(status) && !txn.isEmpty() && txn.equals(e.transactionId) && "S".equals(e.paymentStatus))
                return fail("This payment has already been added");
        if ("S".equals(status)) me.wallet = Math.round((me.wallet + amount) * 100) / 100.0;
        entry(me, amount, trim(s(b, "order_id")), txn, status,
                "S".equals(status) ? "Money added to wallet" : "P".equals(status) ? "Payment pending" : "Payment failed",
                "S".equals(status) ? "Credited" : "P".equals(status) ? "Pending" : "Failed");
        String message = "S".equals(status) ? String.format(Locale.US, "PHP %.2f has been added to your wallet", amount)
                : "P".equals(status) ? "Your payment is pending" : "Your payment was not completed";
        return ok(message, userJson(me, me, false));
    }

    private void entry(User me, double amount, String orderId, String txn, String paymentStatus, String description, String status) {
        Entry e = new Entry();
        e.userId = me.id;
        e.amount = String.format(Locale.US, "%.2f", amount);
        e.orderId = orderId;
        e.transactionId = txn;
        e.paymentStatus = paymentStatus;
        e.description = description;
        e.status = status;
        e.time = stamp();
        ledger.add(e);
    }

    private Result walletHistory(User me, JsonObject b) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = ledger.size() - 1; i >= 0; i--) {
            Entry e = ledger.get(i);
            if (!e.userId.equals(me.id) || !(contains(e.description, s(b, "search")) || contains(e.orderId, s(b, "search"))
                    || contains(e.transactionId, s(b, "search")))) continue;
            out.add(map("amount", e.amount, "order_id", e.orderId, "transaction_id", e.transactionId, "payment_status",
                    e.paymentStatus, "description", e.description, "insertdate", date(e.time), "status", e.status));
        }
        return ok("Wallet history", page(out, page(b)));
    }

    private Result stickerList(User me, JsonObject b) {
        boolean mine = "my".equalsIgnoreCase(trim(s(b, "type")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Sticker st : stickers) {
            Purchase owned = unsent(me, st.id);
            if (!mine || owned != null) out.add(stickerJson(st, owned));
        }
        return ok("Stickers", page(out, page(b)));
    }

    private Result buySticker(User me, JsonObject b) {
        Sticker st = sticker(trim(s(b, "sticker_id")));
        if (st == null) return fail("Sticker not found");
        if (!"S".equalsIgnoreCase(trim(s(b, "payment_status")))) return fail("Payment not completed");
        double price = Double.parseDouble(st.price);
        if (me.wallet + 1e-9 < price) return fail("Your wallet balance is too low for this sticker");
        me.wallet = Math.round((me.wallet - price) * 100) / 100.0;
        Purchase pu = new Purchase();
        pu.transactionId = "TXN" + newId();
        pu.userId = me.id;
        pu.stickerId = st.id;
        pu.amount = price;
        pu.time = stamp();
        purchases.add(pu);
        entry(me, price, "", pu.transactionId, "S", "Bought sticker " + st.caption, "Debited");
        return ok("Sticker purchased", stickerJson(st, pu));
    }

    /** A bought sticker is a gift that can be sent once; a celebrity receiver earns its price as points. */
    private Result sendSticker(User me, JsonObject b) {
        String txn = trim(s(b, "transaction_id"));
        Purchase pu = null;
        for (Purchase p : purchases) if (p.transactionId.equals(txn) && p.userId.equals(me.id)) pu = p;
        if (pu == null) return fail("Sticker purchase not found");
        if (pu.sentTo != null) return fail("This sticker has already been sent");
        User to = users.get(trim(s(b, "receiver_id")));
        if (to == null || to == me || hidden(me, to)) return fail("User not found");
        pu.sentTo = to.id;
        if (to.celebrity) to.points = Math.round((to.points + pu.amount) * 100) / 100.0;
        return ok("Sticker sent to " + to.name, null);
    }

    private Result redeemPoints(User me) {
        String points = String.format(Locale.US, "%.2f", me.points);
        return ok(me.points > 0 ? "You can redeem your gift points" : "Gift points from stickers you receive appear here",
                map("redeem_points", points));
    }

    private Result redeemRequest(User me) {
        if (me.points <= 0) return fail("You have no gift points to redeem");
        redeemRequests.add(map("user_id", me.id, "points", me.points, "time", stamp()));
        String message = String.format(Locale.US, "Your request to redeem %.2f points has been sent", me.points);
        me.points = 0;
        return ok(message, null);
    }

    private Purchase unsent(User me, String stickerId) {
        for (Purchase p : purchases) if (p.userId.equals(me.id) && p.stickerId.equals(stickerId) && p.sentTo == null) return p;
        return null;
    }

    private Sticker sticker(String id) {
        for (Sticker st : stickers) if (st.id.equals(id)) return st;
        return null;
    }

    private Map<String, Object> stickerJson(Sticker st, Purchase owned) {
        return map("sticker_id", st.id, "caption", st.caption, "price", st.price,
                "amount", owned == null ? st.price : String.format(Locale.US, "%.2f", owned.amount),
                "sticker_image", base + "/media-bucket/yolo/stickers/" + st.id + ".png",
                "sticker_image_thumb", base + "/media-bucket/yolo/stickers/thumb/" + st.id + ".png",
                "width", "96", "height", "96", "is_buy", owned == null ? "0" : "1", "is_active", "1",
                "transaction_id", owned == null ? "" : owned.transactionId, "insertdate", date(started),
                "updatetime", date(owned == null ? started : owned.time));
    }

    // ---- JSON of entities ----

    /** UserEntity keys; full adds up to 4 followers/following. Private fields only for the owner. */
    private Map<String, Object> userJson(User u, User viewer, boolean full) {
        boolean self = u == viewer;
        Map<String, Object> json = map("user_id", u.id, "user_name", u.name, "email", self ? u.email : "",
                "profile_image", media("user_profile/", u.image), "country_code", self ? u.countryCode : "",
                "phone_number", self ? u.phone : "", "gender", u.gender, "location", u.location, "latitude", u.latitude,
                "longitude", u.longitude, "login_type", u.loginType, "is_celebrity", u.celebrity ? "1" : "0", "is_follow",
                self ? "follow" : viewer.blocked.contains(u.id) ? "unblock" : viewer.following.containsKey(u.id) ? "following" : "follow");
        if (self) json.put("wallet", u.wallet);
        List<User> followers = followers(u), following = following(u);
        List<Map<String, Object>> followersPreview = new ArrayList<>(), followingPreview = new ArrayList<>();
        if (full) {
            for (User f : followers.subList(0, Math.min(4, followers.size()))) followersPreview.add(userJson(f, viewer, false));
            for (User f : following.subList(0, Math.min(4, following.size()))) followingPreview.add(userJson(f, viewer, false));
        }
        json.putAll(map("total_followers", followers.size(), "total_following", following.size(), "remain_followers",
                Math.max(0, followers.size() - 4), "remain_following", Math.max(0, following.size() - 4),
                "followers", followersPreview, "following", followingPreview));
        return json;
    }

    /** PostEntity keys; insertdate and timestamp are the epoch milliseconds of creation. */
    private Map<String, Object> postJson(Post p, User viewer) {
        User owner = users.get(p.userId);
        List<Map<String, Object>> tags = new ArrayList<>();
        for (String[] t : p.tags) tags.add(map("user_id", t[0], "x_axis", t[1], "y_axis", t[2], "user_name", users.get(t[0]).name));
        return map("post_id", p.id, "user_id", owner.id, "user_name", owner.name, "user_profile_thumb", media("user_profile/", owner.image),
                "profile_image", media("user_profile/", owner.image), "is_celebrity", owner.celebrity ? "1" : "0",
                "caption", p.caption, "location", p.location, "latitude", p.latitude, "longitude", p.longitude,
                "media_type", p.type, "post_media", media("post_media/", p.media), "post_media_thumb", thumbUrl(p),
                "width", p.width, "height", p.height, "like_count", String.valueOf(p.likes.size()),
                "comment_count", String.valueOf(p.comments.size()), "is_liked", p.likes.contains(viewer.id) ? "1" : "0",
                "is_saved", p.saves.contains(viewer.id) ? "1" : "0", "insertdate", String.valueOf(p.time),
                "timestamp", String.valueOf(p.time), "user_tag", tags);
    }

    /** CommentEntity keys. */
    private Map<String, Object> commentJson(Comment c, Post p) {
        User u = users.get(c.userId);
        return map("comment_id", c.id, "reply_user_name", c.replyTo == null ? "" : users.get(c.replyTo).name,
                "comment", c.text, "post_id", p.id, "parent_id", c.parentId, "user_profile_thumb", media("user_profile/", u.image),
                "profile_image", media("user_profile/", u.image), "user_name", u.name, "user_id", u.id,
                "is_celebrity", u.celebrity ? "1" : "0", "insertdate", String.valueOf(c.time));
    }

    private String thumbUrl(Post p) {
        return p.thumb.isEmpty() ? media("post_media/", p.media) : media("post_media/thumb/", p.thumb);
    }

    /** A bare S3 file name becomes <base>/media-bucket/yolo/<folder><name>; full URLs stay as they are. */
    private String media(String folder, String file) {
        if (file == null || file.isEmpty()) return "";
        if (file.startsWith("http://") || file.startsWith("https://")) return file;
        try {
            return base + "/media-bucket/yolo/" + folder + URLEncoder.encode(file, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    private List<Post> newestFirst(User viewer) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts.values()) if (!hidden(viewer, users.get(p.userId))) out.add(0, p);
        return out;
    }

    private Post visiblePost(User viewer, String id) {
        Post p = posts.get(trim(id));
        return p == null || hidden(viewer, users.get(p.userId)) ? null : p;
    }

    private static boolean isTagged(Post p, String userId) {
        for (String[] t : p.tags) if (t[0].equals(userId)) return true;
        return false;
    }

    private static Set<String> hashtags(String caption) {
        Set<String> out = new LinkedHashSet<>();
        Matcher m = HASHTAG.matcher(caption);
        while (m.find()) out.add(m.group(1).toLowerCase(Locale.ROOT));
        return out;
    }

    private static boolean blocked(User by, User whom) {
        return by != null && whom != null && by.blocked.contains(whom.id);
    }

    private static boolean hidden(User a, User b) {
        return blocked(a, b) || blocked(b, a);
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(trim(email))) return u;
        return null;
    }

    private User byName(String name) {
        for (User u : users.values()) if (u.name.equalsIgnoreCase(name)) return u;
        return null;
    }

    private User bySocial(String type, String socialId) {
        for (User u : users.values()) if (!socialId.isEmpty() && u.loginType.equals(type) && u.socialId.equals(socialId)) return u;
        return null;
    }

    private static String loginType(JsonObject b) {
        String type = trim(s(b, "login_type")).toUpperCase(Locale.ROOT);
        return type.equals("F") || type.equals("G") ? type : "S";
    }

    private static void setPassword(User u, String password) {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        u.salt = hex(salt);
        u.hash = hash(u.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private String newId() {
        return String.valueOf(++lastId);
    }

    /** Unique, increasing epoch milliseconds. */
    private long stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }

    private static String date(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    /** A field as text: null when absent or JSON null. */
    private static String s(JsonObject b, String key) {
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String nz(String v) {
        return v == null ? "" : v;
    }

    private static String trim(String v) {
        return v == null ? "" : v.trim();
    }

    private static Long number(String v) {
        try {
            return v == null || v.trim().isEmpty() ? null : Long.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean contains(String text, String search) {
        return search == null || text.toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT));
    }

    private static int page(JsonObject b) {
        Long page = number(s(b, "page"));
        return page == null || page < 1 ? 1 : page.intValue();
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Result ok(String message, Object data) {
        return new Result(1, message, data);
    }

    private static Result fail(String message) {
        return new Result(0, message, null);
    }
}
