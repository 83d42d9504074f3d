/*
 * Turns a tap on a recent-chat entry into navigation to the chat screen. The lifecycle hooks do
 * nothing, and the only state used is the navigator inherited from BasePresenter, which injection
 * must set before openChatFragment is called.
 */
package com.dorlato.yolo.ui.chat.presenter;

import android.os.Bundle;

import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.model.firebase.FireBaseRecentChat;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.chat.view.ChatListView;
import com.google.gson.Gson;

import javax.inject.Inject;

public class ChatListPresenter extends BasePresenter<ChatListView> {
    @Inject
    public ChatListPresenter() {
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

    public void openChatFragment(FireBaseRecentChat chat) {
        // Only the user id is filled in, so the chat screen receives a user whose other fields are
        // never set here.
        UserEntity user = new UserEntity();
        user.setUserId(chat.id);
        Bundle bundle = new Bundle();
        bundle.putString("user", new Gson().toJson(user));
        navigator.openChatFragment().setBundle(bundle).replace(true);
    }
}
