package com.dorlato.yolo.core;

import com.dorlato.yolo.data.entity.SearchEntity;
import com.dorlato.yolo.data.entity.UserEntity;

import java.util.List;

/**
 * What the app keeps about the signed-in user between launches: the user, its token, recent
 * searches, the people being tagged and the Twitter credentials.
 */
public interface Session {

    String getApiKey();

    UserEntity getUser();

    void setUser(UserEntity user);

    String getUserId();

    void setUserId(String userId);

    String getUserSession();

    void setUserSession(String userSession);

    void clearSession();

    List<SearchEntity> getPeoples();

    List<SearchEntity> getTags();

    List<SearchEntity> getPlaces();

    void addPeoples(SearchEntity searchEntity);

    void addTag(SearchEntity searchEntity);

    void addPlace(SearchEntity searchEntity);

    void cleanReachHistory();

    void storeTaggedPeoples(List<UserEntity> taggedPeoples);

    List<UserEntity> getTaggedPeoples();

    String getTwitterTocken();

    void setTwitterTocken(String twitterTocken);

    String getTwitterSecrate();

    void setTwitterSecrate(String twitterSecrate);
}
