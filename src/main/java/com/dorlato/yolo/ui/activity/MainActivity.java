package com.dorlato.yolo.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.di.component.ActivityComponent;
import com.dorlato.yolo.service.ChatService;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Home of a signed-in user: bottom-bar tabs, chat notifications and the user's online presence.
 */
public class MainActivity extends ToolbarActivity {

    /**
     * The chat screen shows a user as active while lastActive is within the past 60 seconds, so
     * presence is refreshed well inside that.
     */
    private static final long USER_UPDATE_INTERVAL = 30000;

    @Inject
    UserRepository userRepository;

    private Bitmap cropImageBitMap;

    private final Handler userUpdateHandler = new Handler();
    private UserEntity onlineUser;
    private final Runnable userUpdate = new Runnable() {
        @Override
        public void run() {
            updateUserPresence(true);
            userUpdateHandler.postDelayed(this, USER_UPDATE_INTERVAL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, ChatService.class));
        onlineUser = session.getUser();
        if (onlineUser != null)
            userUpdateHandler.post(userUpdate);
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    void openFirstFragment() {
        openHomeFragment();
        setUpKeyBordLisner();
        openNotificationTarget(getIntent());
    }

    @Override
    void setNavDrawerFragment() {

    }

    /**
     * A notification opens MainActivity with one of these extras: a chat, a profile or a post.
     */
    private void openNotificationTarget(Intent intent) {
        Bundle bundle = new Bundle();
        if (intent.hasExtra("chat_user_id")) {
            UserEntity user = new UserEntity();
            user.setUserId(intent.getStringExtra("chat_user_id"));
            bundle.putString("user", new Gson().toJson(user));
            openChatFragment().setBundle(bundle).replace(true);
        } else if (intent.hasExtra("user_id")) {
            if (intent.getStringExtra("user_id").equalsIgnoreCase(session.getUserId())) {
                openUserProfileFragment();
            } else {
                bundle.putString("user_id", intent.getStringExtra("user_id"));
                openProfileFragment().setBundle(bundle).replace(true);
            }
        } else if (intent.hasExtra("post_id")) {
            bundle.putString("post_id", intent.getStringExtra("post_id"));
            openPostFragment().setBundle(bundle).replace(true);
        }
    }

    /**
     * The bus looks for subscribers among the registered class's own methods only, so the
     * toolbar's profile refresh after an edit is declared here again.
     */
    @Subscribe
    @Override
    public void updateUserdata(UserEntity userEntity) {
        super.updateUserdata(userEntity);
    }

    /**
     * Back from the last back-stack entry (the first tab) leaves instead of showing an empty
     * container.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1)
            finish();
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        stopUserUpdate();
        super.onDestroy();
    }

    /**
     * Writes the user's profile and presence to Firebase user/&lt;id&gt;, keeping any other child
     * (such as token) already there.
     */
    private void updateUserPresence(boolean online) {
        Map<String, Object> presence = new HashMap<>();
        presence.put("id", onlineUser.getUserId());
        presence.put("name", onlineUser.getUserName());
        presence.put("image", onlineUser.getProfileImage());
        presence.put("isCelebrity", onlineUser.getIsCelebrity());
        presence.put("isOnline", online);
        presence.put("lastActive", "" + System.currentTimeMillis());
        FirebaseDatabase.getInstance().getReference().child("user/" + onlineUser.getUserId()).updateChildren(presence);
    }

    /**
     * Stops the periodic presence update and marks the user offline.
     */
    public void stopUserUpdate() {
        if (onlineUser == null)
            return;
        userUpdateHandler.removeCallbacks(userUpdate);
        updateUserPresence(false);
        onlineUser = null;
    }

    public Bitmap getCropImageBitMap() {
        return cropImageBitMap;
    }

    /**
     * First IPv4 address of this device that is not a loopback address, or null.
     */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address)
                        return address.getHostAddress();
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }
}
