/*
 * Drives the search screen: it asks the user repository for matching entries and hands them to the
 * attached SearchView. It also stores recently picked people, places and tags in the shared
 * Session and reads them back. Its open methods start profile, place or tag screens through the
 * inherited navigator, passing a Bundle of arguments. The repository and session fields are set by
 * injection, so every method assumes they are non-null before it runs.
 */
package com.dorlato.yolo.ui.home.presenter;

import android.os.Bundle;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.core.SubscribeWithView;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.SearchEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.model.SearchUser;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.home.view.SearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<SearchView> {

    /**
     * Package-visible so that SearchPresenter_MembersInjector can assign it directly.
     */
    @Inject
    UserRepository userRepository;
    @Inject
    Session session;

    @Inject
    public SearchPresenter() {
    }


    public void searchUser(SearchUser searchUser) {
        // The result arrives through SubscribeWithView, which is given the current view. Only the
        // success path is handled here, and it passes the response's data list to the view
        // unchanged.
        userRepository.getSearchList(searchUser).subscribe(new SubscribeWithView<ResponseBody<List<SearchEntity>>>(view) {
            @Override
            public void onSuccess(ResponseBody<List<SearchEntity>> responseBody) {
                view.updateSearchList(responseBody.data);
            }
        });
    }

    public void openOtherUserProfile(SearchEntity searchedUser) {
        // The profile screen takes a UserEntity rather than the SearchEntity, so the id, name and
        // profile image are copied across. Other UserEntity fields keep their defaults.
        UserEntity mUserEntity = new UserEntity();

        mUserEntity.setUserId(searchedUser.getId());
        mUserEntity.setUserName(searchedUser.getName());
        mUserEntity.setProfileImage(searchedUser.getProfileImage());

        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        // Serialized as JSON under the key user_details, so the receiving screen must read that
        // key and parse it back into a UserEntity.
        bundle.putString("user_details", gson.toJson(mUserEntity));

        navigator.openProfileFragment().setBundle(bundle).replace(true);
    }

    public List<SearchEntity> getPeoples() {
        return session.getPeoples();
    }

    public void openLocationPostList(SearchEntity searchLocation) {
        Bundle bundle = new Bundle();
        bundle.putString("place",searchLocation.getName());

        navigator.openLocationPostListFragment().setBundle(bundle).replace(true);
    }

    public List<SearchEntity> getTags() {
        return session.getTags();
    }

    public List<SearchEntity> getPlaces() {
            return session.getPlaces();
    }


    public void openHasTagFragment(SearchEntity searchTag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag",searchTag.getName());
        navigator.openHasTagFragment().setBundle(bundle).replace(true);
    }

    /**
     * Joins the stored lists in a fixed order: people, then places, then tags. For example, 2
     * people, 1 place and 3 tags give a list of 6 with the tags at indexes 3 to 5.
     */
    public List<SearchEntity> getTop() {
        List<SearchEntity> list = new ArrayList<>();
        list.addAll(session.getPeoples());
        list.addAll(session.getPlaces());
        list.addAll(session.getTags());

        return list;
    }

    /**
     * Routes the entity by its own type, compared without case, so PEOPLE and people both go to
     * the people list. A type matching none of people, tags or places is not stored, and a null
     * type throws NullPointerException.
     */
    public void addResent(String type, SearchEntity searchEntity) {

        if (searchEntity.getType().equalsIgnoreCase("people")) {
            session.addPeoples(searchEntity);
        }

        if (searchEntity.getType().equalsIgnoreCase("tags")) {
            session.addTag(searchEntity);
        }

        if (searchEntity.getType().equalsIgnoreCase("places")) {
            session.addPlace(searchEntity);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }
}
