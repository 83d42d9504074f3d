package com.dorlato.yolo.chat;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.chat.fragment.ChatFragment;
import com.dorlato.yolo.ui.chat.fragment.ChatListFragment;


/** Two users of the chat in one process: the session holds one of them at a time. */
final class Chat {

    private Chat() {
    }

    /** A new user who has opened the app once, so that its MainActivity wrote user/<id>. */
    static UserEntity member(String name) {
        UserEntity user = Launch.signUp(name);
        Launch.startApp();
        return user;
    }

    /** The app started from the launcher by the given user, after logging in. */
    static MainActivity as(UserEntity user) {
        Launch.logIn(user);
        return (MainActivity) Launch.startApp();
    }

    /** The other user's profile, opened by a notification tap, once its details are there. */
    static MainActivity profile(String otherId) {
        MainActivity main = (MainActivity) Launch.open(new Intent(Launch.app(), MainActivity.class).putExtra("user_id", otherId));
        Launch.waitFor("the profile's details", () -> main.findViewById(R.id.buttonChat).getTag() != null);
        return main;
    }

    /** The chat opened by the profile's chat button. */
    static ChatFragment openFromProfile(String otherId) {
        MainActivity main = profile(otherId);
        main.findViewById(R.id.buttonChat).performClick();
        return shown(main);
    }

    /** The chat screen shown by the activity, once its message list is there. */
    static ChatFragment shown(MainActivity main) {
        Launch.waitFor("the chat screen", () -> Launch.current(main, R.id.mainContainer) instanceof ChatFragment
                && messages((ChatFragment) Launch.current(main, R.id.mainContainer)) != null);
        return (ChatFragment) Launch.current(main, R.id.mainContainer);
    }

    /** The message list of a chat screen, or null before its first user snapshot. */
    static RecyclerView messages(ChatFragment chat) {
        RecyclerView list = chat.getView() == null ? null : (RecyclerView) chat.getView().findViewById(R.id.my_recycler_view);
        return list == null || list.getAdapter() == null ? null : list;
    }

    /** Waits for the chat to hold that many messages; returns the screen's text. */
    static String showing(ChatFragment chat, int count) {
        Launch.waitFor(count + " messages", () -> messages(chat).getAdapter().getItemCount() == count);
        RecyclerView list = messages(chat);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return Launch.screenText(list);
    }

    /** Types the text and taps send; returns once the message is in the list. */
    static void send(ChatFragment chat, String text) {
        int before = messages(chat).getAdapter().getItemCount();
        ((EditText) chat.getView().findViewById(R.id.editTextMessage)).setText(text);
        chat.getView().findViewById(R.id.imageViewSend).performClick();
        showing(chat, before + 1);
    }

    /** The chat list opened from the bottom bar, once it shows that many rows. */
    static RecyclerView chatList(MainActivity main, int rows) {
        main.findViewById(R.id.frameLayoutChat).performClick();
        Launch.waitFor("the chat list", () -> Launch.current(main, R.id.mainContainer) instanceof ChatListFragment
                && Launch.current(main, R.id.mainContainer).getView() != null);
        RecyclerView list = Launch.current(main, R.id.mainContainer).getView().findViewById(R.id.my_recycler_view);
        Launch.waitFor(rows + " chat rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** The dialog fragment shown under the tag. */
    static View dialog(MainActivity main, String tag) {
        Launch.waitFor(tag, () -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    static String friend(UserEntity owner, UserEntity other) {
        return "friend/" + owner.getUserId() + "/" + other.getUserId();
    }

    /** The room both users' screens use: the larger id (as text), "_", the smaller, hashed. */
    static int room(UserEntity a, UserEntity b) {
        String x = a.getUserId(), y = b.getUserId();
        return (x.compareTo(y) > 0 ? x + "_" + y : y + "_" + x).hashCode();
    }
}
