/*
 * Drives a one-to-one chat screen. It holds the other user and a room key, writes outgoing
 * messages and per-user friend summaries to the Firebase Realtime Database, and routes to the
 * stickers, report and profile screens through the inherited navigator. session and userRepository
 * are field-injected and must be set before setRoomId, sendMessage or blockUser run, because each
 * of them reads those fields. sendMessage files messages under the current roomId, which stays 0
 * until setRoomId runs. friend is set from outside, and while it is null, openStickers and
 * sendMessage do nothing.
 */
package com.dorlato.yolo.ui.chat.presenter;

import android.os.Bundle;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.model.firebase.FireBaseFriend;
import com.dorlato.yolo.model.firebase.FireBaseMessage;
import com.dorlato.yolo.model.firebase.FireBaseUser;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.chat.view.ChatView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ChatPresenter extends BasePresenter<ChatView> {

    /**
     * The other participant's user node. It stays null until setFriend is called, and every
     * Firebase path in sendMessage is built from its id.
     */
    FireBaseUser friend;

    @Inject
    UserRepository userRepository;

    @Inject
    Session session;

    public void setFriend(FireBaseUser friend) {
        this.friend = friend;
    }

    public FireBaseUser getFriend() {
        return friend;
    }

    @Inject
    public ChatPresenter() {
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


    /**
     * Key of the message list under message/, which stays 0 until setRoomId runs.
     */
    int roomId = 0;
    public void setRoomId(String userId) {
        roomId = 0;
        // Ordering the two ids puts the larger one first, so both participants derive the same
        // key. For ids "b" and "a", session user "b" yields "b_a", and session user "a" falls to
        // the else branch and also yields "b_a". Equal ids take the else branch. The stored key is
        // the String hash of that joined text, not the text itself.
        if (session.getUser().getUserId().compareTo(userId) > 0) {
            roomId = (session.getUser().getUserId() + "_" + userId).hashCode();
        } else {
            roomId = (userId + "_" + session.getUser().getUserId()).hashCode();
        }
    }

    public int getRoomId () {
        return roomId;
    }

    public void openStickers() {
        // As in sendMessage, nothing happens before the friend's user node has arrived.
        if (friend == null)
            return;
        // The stickers screen receives the friend's id and name, plus an active_chat flag set to
        // true.
        Bundle bundle = new Bundle();
        bundle.putString("user_id", friend.id);
        bundle.putString("name", friend.name);
        bundle.putBoolean("active_chat", true);
        navigator.openStickersFragment().setBundle(bundle).replace(true);
    }

    public void sendMessage(String text) {
        if (friend != null) {
            // The timestamp is the current epoch milliseconds stored as a decimal string, and the
            // sender name is copied from the session at send time.
            final FireBaseMessage message = new FireBaseMessage(friend.id, session.getUser().getUserId(), text,
                    System.currentTimeMillis() + "",
                    "t", session.getUser().getUserName());
            // Reads the friend's record of the current user once, at friend/{friendId}/{myId}, to
            // decide whether the unread count starts fresh or is incremented.
            FirebaseDatabase.getInstance().getReference().
                    child("friend/" + friend.id + "/" + session.getUser().getUserId()).
                    addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // This local shadows the friend field, which is why the writes below
                            // reach the other user through ChatPresenter.this.friend.
                            FireBaseFriend friend = dataSnapshot.getValue(FireBaseFriend.class);
                            // When no record exists, the friend's entry for the sender starts with
                            // an unread count of "1", and the sender's own entry for the friend is
                            // written with "0".
                            if (friend == null) {
                                FirebaseDatabase.getInstance().getReference().
                                        child("friend/" + ChatPresenter.this.friend.id + "/" + session.getUser().getUserId()).
                                        setValue(new FireBaseFriend(session.getUser().getUserId(),
                                                "follow",
                                                message.getText(),
                                                message.getTimestamp(),
                                                "1", message.getType()));

                                FirebaseDatabase.getInstance().getReference().
                                        child("friend/" + session.getUser().getUserId() + "/" + ChatPresenter.this.friend.id).
                                        setValue(new FireBaseFriend(ChatPresenter.this.friend.id,
                                                "follow",
                                                message.getText(),
                                                message.getTimestamp(),
                                                "0", message.getType()));
                            } else {

                                // unReadCount is stored as a string, so it is parsed, incremented
                                // and written back as text; for example, "4" becomes "5". A value
                                // that is not a whole number makes Integer.parseInt throw, and the
                                // writes after it are not reached.
                                FirebaseDatabase.getInstance().getReference().
                                        child("friend/" + ChatPresenter.this.friend.id + "/" + session.getUser().getUserId()).
                                        setValue(new FireBaseFriend(session.getUser().getUserId(),
                                                "follow",
                                                message.getText(),
                                                message.getTimestamp(),
                                                (Integer.parseInt(friend.unReadCount) + 1) + "", message.getType()));

                                // The sender's own entry is reset to "0" on every send, and each
                                // setValue replaces the whole record instead of merging fields.
                                FirebaseDatabase.getInstance().getReference().
                                        child("friend/" + session.getUser().getUserId() + "/" + ChatPresenter.this.friend.id).
                                        setValue(new FireBaseFriend(ChatPresenter.this.friend.id,
                                                "follow",
                                                message.getText(),
                                                message.getTimestamp(),
                                                "0", message.getType()));
                            }

                            // push() adds the message under a new unique child key of the room, so
                            // messages accumulate instead of overwriting one another. This runs
                            // only after the read above completes, in both branches.
                            FirebaseDatabase.getInstance().getReference().
                                    child("message/" + roomId).push().setValue(message);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
        }
    }

    public void reportUser(UserEntity userEntity) {
        Bundle bundle = new Bundle();
        // The whole entity is passed as JSON under "user", the same key ChatListPresenter uses
        // when opening the chat screen.
        bundle.putString("user", new Gson().toJson(userEntity));
        navigator.openReportSubmitFragment().setBundle(bundle).replace(true);
    }

    public void blockUser(UserEntity userEntity) {
        // Sends a block status for the given user through the repository. A success result is
        // ignored, and only a failure reaches the view, through view.onError.
        userRepository.updateUserStatus(new UserStatus(userEntity.getUserId(), UserStatus.Status.block))
                .subscribe(new SingleObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }
                });
    }

    public void openUserProfile(String userId) {
        Bundle bundle = new Bundle();
        // Only the id reaches the profile screen, under "user_id".
        bundle.putString("user_id", userId);
        navigator.openProfileFragment().setBundle(bundle).replace(true);
    }
}
