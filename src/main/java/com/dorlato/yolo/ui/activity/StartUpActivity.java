/*
 * Shows a start screen and registers the app's notification channels on Android O and later. After
 * a three-second delay it sends the user to authentication or to the main screen, depending on
 * whether the session holds a user. onCreate builds the routing runnable, onResume restarts the
 * delay and onPause cancels it. The jump therefore happens only once the screen has stayed in the
 * foreground for the full three seconds.
 */
package com.dorlato.yolo.ui.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.dorlato.yolo.R;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.di.component.ActivityComponent;
import com.dorlato.yolo.ui.base.BaseActivity;
import com.dorlato.yolo.ui.manager.ActivityBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StartUpActivity extends BaseActivity {

    @Inject
    Session appSession;
    /**
     * Created on the thread that constructs the activity, so posted runnables run on that thread's
     * looper, which is the main thread for an activity.
     */
    Handler handler=new Handler();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
        // The session is read when the runnable fires, not in onCreate, so a user set during the
        // delay decides the destination.
        runnable=() ->
        {
            if (appSession.getUser() == null){
                startAuthenticationActivity().shouldAnimate(true).byFinishingAll().start();
            }else{
                startMainActivity().shouldAnimate(true).byFinishingAll().start();
            }

        };
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel() {
        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        String name = "Main channel";
        String description = "All general notification";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // Four channels are built and registered in one call. Main and post use default
        // importance, while user and chat use high importance. Lock-screen visibility is public
        // for main and post, private for user and secret for chat. Registering an existing id
        // again on later launches does not reset its importance.
        NotificationChannel channel = new NotificationChannel("main_chanel", name, importance);
        channel.setDescription(description);
        channel.setShowBadge(true);
        channel.setLightColor(ContextCompat.getColor(this,R.color.green));
        channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        List<NotificationChannel> channelList=new ArrayList<>();
        channelList.add(channel);
        NotificationChannel postChanel = new NotificationChannel("post_chanel", "Post channel", importance);
        postChanel.setDescription("Post related update notification");
        postChanel.setShowBadge(true);
        postChanel.setLightColor(ContextCompat.getColor(this,R.color.green));
        postChanel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        channelList.add(postChanel);
        NotificationChannel userChanel = new NotificationChannel("user_chanel", "User channel",NotificationManager.IMPORTANCE_HIGH);
        userChanel.setDescription("User(Friends) related update notification");
        userChanel.setShowBadge(true);
        userChanel.setLightColor(ContextCompat.getColor(this,R.color.green));
        userChanel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        channelList.add(userChanel);
        NotificationChannel chatChanel = new NotificationChannel("chat_chanel", "Chat channel",NotificationManager.IMPORTANCE_HIGH);
        chatChanel.setDescription("Chat related update notification");
        chatChanel.setShowBadge(true);
        chatChanel.setLightColor(ContextCompat.getColor(this,R.color.green));
        chatChanel.setLockscreenVisibility(NotificationCompat.VISIBILITY_SECRET);
        channelList.add(chatChanel);
        notificationManager.createNotificationChannels(channelList);
    }

    /**
     * activityStarter is the inherited field that BaseActivity_MembersInjector sets.
     */
    public ActivityBuilder startAuthenticationActivity() {
        return activityStarter.make(AuthenticationActivity.class);
    }
    public ActivityBuilder startMainActivity() {
        return activityStarter.make(MainActivity.class);
    }

    @Override
    public int findContentView() {
        return R.layout.activity_start;
    }
    Runnable runnable;
    @Override
    protected void onResume() {
        // Removing any pending post first keeps at most one queued, so repeated resumes restart
        // the 3000 ms countdown instead of stacking navigations.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable,3000);
        super.onResume();
    }

    @Override
    public int findFragmentPlaceHolder() {
        return 0;
    }

    @Override
    protected void onPause() {
        // Leaving before the delay runs out skips the navigation; the next onResume posts it
        // again.
        handler.removeCallbacks(runnable);
        super.onPause();
    }
    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

}
