/*
 * Keeps the signed-in user and related state across launches by writing strings into
 * AppPreferences, one key per item, with objects and lists turned into Gson JSON. Every getter
 * reads and parses the stored string again, so a returned object is a fresh copy, and changing it
 * stores nothing until it is passed back to a setter or add method. Writing null is how single
 * items are removed.
 */
package com.dorlato.yolo.core;

import android.content.Context;
import android.text.TextUtils;

import com.dorlato.yolo.data.entity.SearchEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Session kept in AppPreferences; objects are stored as Gson JSON. The user JSON lives under
 * "UserJSON", which ChatService and MyFirebaseMessagingService read directly.
 */
@Singleton
public class AppSession implements Session {
    /**
     * These key strings are what sits on disk; changing any of them leaves values saved under the
     * old name unread.
     */
    private static final String USER_JSON = "UserJSON";
    private static final String USER_ID = "UserId";
    private static final String USER_SESSION = "UserSession";
    private static final String RECENT_PEOPLES = "RecentPeoples";
    private static final String RECENT_TAGS = "RecentTags";
    private static final String RECENT_PLACES = "RecentPlaces";
    private static final String TAGGED_PEOPLES = "TaggedPeoples";
    private static final String TWITTER_TOCKEN = "TwitterTocken";
    private static final String TWITTER_SECRATE = "TwitterSecrate";

    private final AppPreferences appPreferences;
    private final String apiKey;
    private final Gson gson = new Gson();

    @Inject
    public AppSession(AppPreferences appPreferences, Context context, @Named("api-key") String apiKey) {
        // The Context is taken but not kept; only the preferences and the API key are held.
        this.appPreferences = appPreferences;
        this.apiKey = apiKey;
    }

    @Override
    public String getApiKey() {
        return apiKey;
    }

    @Override
    public UserEntity getUser() {
        // Null when no user is stored, since Gson returns null for null input.
        return gson.fromJson(appPreferences.getString(USER_JSON), UserEntity.class);
    }

    @Override
    public void setUser(UserEntity user) {
        // Passing null removes the stored user.
        appPreferences.putString(USER_JSON, user == null ? null : gson.toJson(user));
    }

    @Override
    public String getUserId() {
        return appPreferences.getString(USER_ID);
    }

    @Override
    public void setUserId(String userId) {
        appPreferences.putString(USER_ID, userId);
    }

    @Override
    public String getUserSession() {
        return appPreferences.getString(USER_SESSION);
    }

    @Override
    public void setUserSession(String userSession) {
        appPreferences.putString(USER_SESSION, userSession);
    }

    @Override
    public void clearSession() {
        // Clears the whole preferences file, not only the user: recent searches, tagged people and
        // Twitter values go too, along with anything else written through AppPreferences.
        appPreferences.clear();
    }

    @Override
    public List<SearchEntity> getPeoples() {
        return getSearches(RECENT_PEOPLES);
    }

    @Override
    public List<SearchEntity> getTags() {
        return getSearches(RECENT_TAGS);
    }

    @Override
    public List<SearchEntity> getPlaces() {
        return getSearches(RECENT_PLACES);
    }

    @Override
    public void addPeoples(SearchEntity searchEntity) {
        addSearch(RECENT_PEOPLES, searchEntity);
    }

    @Override
    public void addTag(SearchEntity searchEntity) {
        addSearch(RECENT_TAGS, searchEntity);
    }

    @Override
    public void addPlace(SearchEntity searchEntity) {
        addSearch(RECENT_PLACES, searchEntity);
    }

    @Override
    public void cleanReachHistory() {
        // Only the three recent-search lists are removed; the user, its id and token, the tagged
        // people and the Twitter values stay.
        appPreferences.putString(RECENT_PEOPLES, null);
        appPreferences.putString(RECENT_TAGS, null);
        appPreferences.putString(RECENT_PLACES, null);
    }

    @Override
    public void storeTaggedPeoples(List<UserEntity> taggedPeoples) {
        appPreferences.putString(TAGGED_PEOPLES, taggedPeoples == null ? null : gson.toJson(taggedPeoples));
    }

    /**
     * Null when nothing is stored.
     */
    @Override
    public List<UserEntity> getTaggedPeoples() {
        return gson.fromJson(appPreferences.getString(TAGGED_PEOPLES), new TypeToken<List<UserEntity>>() {
        }.getType());
    }

    @Override
    public String getTwitterTocken() {
        String tocken = appPreferences.getString(TWITTER_TOCKEN);
        // A missing value comes back as an empty string rather than null, so callers can test its
        // length without a null check.
        return tocken == null ? "" : tocken;
    }

    @Override
    public void setTwitterTocken(String twitterTocken) {
        appPreferences.putString(TWITTER_TOCKEN, twitterTocken);
    }

    @Override
    public String getTwitterSecrate() {
        String secrate = appPreferences.getString(TWITTER_SECRATE);
        return secrate == null ? "" : secrate;
    }

    @Override
    public void setTwitterSecrate(String twitterSecrate) {
        appPreferences.putString(TWITTER_SECRATE, twitterSecrate);
    }

    /**
     * Most recent first; never null.
     */
    private List<SearchEntity> getSearches(String key) {
        List<SearchEntity> list = gson.fromJson(appPreferences.getString(key), new TypeToken<List<SearchEntity>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Moves an entry already present (same id) to the front instead of repeating it.
     */
    private void addSearch(String key, SearchEntity searchEntity) {
        List<SearchEntity> list = getSearches(key);
        // Ids are compared with TextUtils.equals, which also treats two null ids as equal; every
        // matching entry is dropped, not just the first.
        for (Iterator<SearchEntity> iterator = list.iterator(); iterator.hasNext(); ) {
            if (TextUtils.equals(iterator.next().getId(), searchEntity.getId())) {
                iterator.remove();
            }
        }
        // Example: with [A, B, C] stored, adding B leaves [A, C] after the loop and [B, A, C]
        // here, while adding a new D gives [D, A, B, C]. No limit is put on the length.
        list.add(0, searchEntity);
        // The whole list is rewritten as one JSON string each time.
        appPreferences.putString(key, gson.toJson(list));
    }
}
