/*
 * Shows the signed-in user's recent chats by listening to that user's friend node in Firebase
 * Realtime Database and turning each friend entry into a FireBaseRecentChat row. callWs installs a
 * fresh empty adapter, then attaches a child listener. When a friend entry is added or changed,
 * the listener fetches that friend's user record once and merges it with the friend's last-message
 * data, and when an entry is removed it drops the row. The listener and its reference are kept in
 * fields so a later callWs or onDestroy can detach them. bindData re-attaches the existing adapter
 * and picks the success or empty-state view by its item count.
 */
package com.dorlato.yolo.ui.chat.fragment;

import com.dorlato.yolo.R;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.coreadapter.AbstractToroRecycleViewFragment;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.firebase.FireBaseFriend;
import com.dorlato.yolo.model.firebase.FireBaseRecentChat;
import com.dorlato.yolo.model.firebase.FireBaseUser;
import com.dorlato.yolo.ui.chat.adapter.ChatListAdapter;
import com.dorlato.yolo.ui.chat.presenter.ChatListPresenter;
import com.dorlato.yolo.ui.chat.view.ChatListView;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChatListFragmentChild extends AbstractToroRecycleViewFragment<FireBaseRecentChat, ChatListPresenter, ChatListView> {
    /**
     * Set only through newInstance, not injected, so it is null on an instance the system
     * recreates; that is why createView falls back to the parent fragment.
     */
    ChatListPresenter chatListPresenter;

    @Inject
    Session session;
    ChatListAdapter chatListAdapter;
    private DatabaseReference friendTable;
    private ChildEventListener friendListener;

    public static ChatListFragmentChild newInstance(ChatListPresenter mine) {
        ChatListFragmentChild chatListFragment = new ChatListFragmentChild();
        chatListFragment.chatListPresenter = mine;
        return chatListFragment;
    }

    @Override
    public void callWs(int i, int i1) {
        // The two int arguments are not used; the list is shown at once and starts empty, filling
        // as Firebase events arrive.
        crossfadeSuccess();
        setAdapter(new ArrayList<>());
        ChildEventListener childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                final FireBaseFriend fireBaseFriend = dataSnapshot.getValue(FireBaseFriend.class);
                if (fireBaseFriend != null) {
                    FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
                    DatabaseReference databaseReference = firebaseDatabase.getReference();
                    // Each added or changed friend costs one single-value read of user/<id>; a
                    // missing user record adds nothing.
                    DatabaseReference userTable = databaseReference.child("user/" + fireBaseFriend.id);
                    userTable.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            FireBaseUser fireBaseUser = dataSnapshot.getValue(FireBaseUser.class);
                            if (fireBaseUser != null) {
                                // Profile fields come from the user record and message fields from
                                // the friend entry, e.g. the user's name and image sit beside the
                                // friend's lastMessage and unReadCount.
                                chatListAdapter.addUpdateItem(new FireBaseRecentChat(fireBaseUser.image, fireBaseUser.id, fireBaseUser.name, fireBaseUser.isCelebrity, fireBaseFriend.lastMessage, fireBaseFriend.timestamp, fireBaseFriend.unReadCount));
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                // A changed friend entry takes the same lookup path, so the row is rebuilt from
                // fresh user and message data.
                onChildAdded(dataSnapshot, s);
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                FireBaseFriend fireBaseFriend = dataSnapshot.getValue(FireBaseFriend.class);
                if (fireBaseFriend != null) {
                    // The removal key is a FireBaseRecentChat built from the friend id alone,
                    // since the user record is not read again here.
                    chatListAdapter.removeItem(new FireBaseRecentChat(fireBaseFriend.id));
                }
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                crossfadeFail(databaseError.getMessage());
            }
        };
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = firebaseDatabase.getReference();
        // Detaching the previous listener first keeps repeated callWs calls from stacking
        // listeners that would each add the same rows.
        removeFriendListener();
        friendTable = databaseReference.child("friend/" + session.getUser().getUserId());
        friendListener = childEventListener;
        friendTable.addChildEventListener(childEventListener);
    }

    private void removeFriendListener() {
        if (friendTable != null && friendListener != null) {
            friendTable.removeEventListener(friendListener);
        }
        // friendListener is cleared even when there was no table to detach it from.
        friendListener = null;
    }

    @Override
    public void onDestroy() {
        removeFriendListener();
        super.onDestroy();
    }


    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Unlike ChatListFragment, this fragment renders for the presenter's existing view, or for its
     * parent's once the system has recreated it without a presenter.
     */
    @Override
    protected ChatListView createView() {
        return chatListPresenter != null ? chatListPresenter.getView() : (ChatListView) getParentFragment();
    }


    @Override
    protected void bindData() {
        // Nothing is bound before callWs has built an adapter; once one exists, zero items shows
        // the no-messages text instead of the list.
        if (chatListAdapter != null) {
            myRecyclerView.setAdapter(chatListAdapter);
            if (chatListAdapter.getItemCount() > 0) {
                crossfadeSuccess();
            } else {
                crossfadeFail(getString(R.string.no_messages));
            }
        }
    }

    @Override
    public void setAdapter(List<FireBaseRecentChat> list) {
        if (myRecyclerView != null) {
            chatListAdapter = ChatListAdapter.newInstance(list, new ChatListAdapter.ChatListAdapterInterface() {
                @Override
                public void onClickChatList(FireBaseRecentChat fireBaseRecentChat) {
                    // Row clicks go to the presenter injected through the base class, not to
                    // chatListPresenter.
                    presenter.openChatFragment(fireBaseRecentChat);
                }

            }, session.getUser());
            myRecyclerView.setAdapter(chatListAdapter);
        }

    }

    @Override
    public void notifyAdapter(List<FireBaseRecentChat> list) {

    }
}
