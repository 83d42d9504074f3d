package com.dorlato.yolo.ui.chat.fragment;

import android.app.NotificationManager;
import android.content.Context;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.coreadapter.AbstractToroRecycleViewFragment;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.firebase.FireBaseMessage;
import com.dorlato.yolo.ui.chat.adapter.ChatAdapter;
import com.dorlato.yolo.ui.chat.presenter.ChatPresenter;
import com.dorlato.yolo.ui.chat.view.ChatView;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Message list for one room. chatPresenter is the parent's presenter passed to newInstance,
 * while the injected presenter is used only to open user profiles.
 */
public class ChatFragmentChild extends AbstractToroRecycleViewFragment<FireBaseMessage, ChatPresenter, ChatView> {

    ChatPresenter chatPresenter;
    @Inject
    Session session;

    ChatAdapter chatListAdapter;



    public static ChatFragmentChild newInstance(ChatPresenter chatPresenter) {
        ChatFragmentChild chatListFragment = new ChatFragmentChild();
        // Create this fragment only through newInstance. createView, the database paths and
        // makeChatUnRead all read this field.
        chatListFragment.chatPresenter = chatPresenter;
        return chatListFragment;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected ChatView createView() {
        return chatPresenter != null ? chatPresenter.getView() : (ChatView) getParentFragment();
    }


    @Override
    protected void bindData() {
        // Reattaches an existing adapter when the view is rebuilt, keeping loaded messages. On the
        // first bind the adapter comes from setAdapter in callWs instead.
        if (chatListAdapter != null) {
            myRecyclerView.setClipToPadding(true);
            myRecyclerView.setPadding(0, 0, 0, 0);
            myRecyclerView.setAdapter(chatListAdapter);
            crossfadeSuccess();
        }
    }

    ChildEventListener childEventListener;

    @Override
    public void callWs(int page, int pageSize) {
        // page and pageSize are ignored. The listener first delivers every stored child of the
        // room, then each new one.
        setAdapter(new ArrayList<>());
        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                if (dataSnapshot.getValue() != null) {
                    FireBaseMessage fireBaseMessage = dataSnapshot.getValue(FireBaseMessage.class);
                    // The item is added even when detached so the list stays complete; only
                    // scrolling needs the view.
                    chatListAdapter.addItem(fireBaseMessage);
                    if (isAdded())
                        myRecyclerView.scrollToPosition(chatListAdapter.getItemCount() - 1);
                    // Runs for every added message, including the initial backlog, and each run
                    // clears the notification and resets the count.
                    ChatFragmentChild.this.makeChatUnRead();
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        FirebaseDatabase.getInstance().getReference()
                .child("message/" + chatPresenter.getRoomId())
                .addChildEventListener(childEventListener);
    }

    private void makeChatUnRead() {
        NotificationManager notificationManager = (NotificationManager) getActivity()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(chatPresenter.getRoomId());
        FirebaseDatabase.getInstance().getReference()
                .child("friend/" + session.getUser().getUserId() + "/" + chatPresenter.getFriend().id)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Updates only an existing friend entry, so no new entry is created here.
                        if (dataSnapshot.getValue() != null) {
                            Map<String, Object> friendMap = new HashMap<>();
                            // The count is written as the string "0", not a number.
                            friendMap.put("unReadCount", "0");
                            FirebaseDatabase.getInstance().getReference()
                                    .child("friend/" + session.getUser().getUserId() + "/" + chatPresenter.getFriend().id)
                                    .updateChildren(friendMap);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    @Override
    public void notifyAdapter(List<FireBaseMessage> items) {

    }

    @Override
    public void setAdapter(List<FireBaseMessage> items) {
        // Does nothing before the view exists.
        if (myRecyclerView != null) {
            myRecyclerView.setClipToPadding(true);
            myRecyclerView.setPadding(0, 0, 0, 0);
            chatListAdapter = ChatAdapter.newInstance(items, session.getUser(), new ChatAdapter.ChatAdapterInterFace() {
                @Override
                public void onClickUser(String userId) {
                    presenter.openUserProfile(userId);
                }
            });

            myRecyclerView.setAdapter(chatListAdapter);
            crossfadeSuccess();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the listener from the same room path that callWs attached it to. A child that the
        // system restored has no presenter and attached no listener.
        if (chatPresenter != null)
            FirebaseDatabase.getInstance().getReference()
                    .child("message/" + chatPresenter.getRoomId())
                    .removeEventListener(childEventListener);
        super.onDestroy();

    }
}
