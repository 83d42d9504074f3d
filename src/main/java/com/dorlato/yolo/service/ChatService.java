package com.dorlato.yolo.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.dorlato.yolo.R;
import com.dorlato.yolo.core.AppPreferences;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.model.firebase.FireBaseFriend;
import com.dorlato.yolo.model.firebase.FireBaseUser;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.utils.DebugLog;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import javax.inject.Inject;

public class ChatService extends Service {

    public class LocalBinder extends Binder {
        public ChatService getService() {
            return ChatService.this;
        }
    }

    public final IBinder mBinder = new ChatService.LocalBinder();

    @Inject
    AppPreferences appPreferences;

    private UserEntity user;
    private ChildEventListener childEventListener;

    @Nullable
    @Override //Return the communication channel to the service.
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.e("Service is created now !!!!!!!!!!!!!");
        Injector.INSTANCE.getApplicationComponent().inject(this);

        //get user
        String userJSON = appPreferences.getString("UserJSON");
        user = new Gson().fromJson(userJSON, UserEntity.class);
        //if user not logedin stop service
        if (user == null) {
            stopSelf();
            return;
        }


        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                //get friend data
                FireBaseFriend fireBaseFriend = dataSnapshot.getValue(FireBaseFriend.class);
                if (fireBaseFriend == null || fireBaseFriend.id == null) {
                    return;
                }
                int roomId = user.getUserId().compareTo(fireBaseFriend.id) > 0 ? (user.getUserId() + "_" + fireBaseFriend.id).hashCode() : (fireBaseFriend.id + "_" + user.getUserId()).hashCode();

                //create new notification
                if (fireBaseFriend.unReadCount == null) return;
                if (fireBaseFriend.unReadCount.equalsIgnoreCase("0")) {
                    //delete old notification
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(roomId);
                } else {
                    Intent mainIntent = new Intent(ChatService.this, MainActivity.class);
                    mainIntent.putExtra("chat_user_id", fireBaseFriend.id);
                    final PendingIntent pendingIntent = PendingIntent.getActivity(ChatService.this, (int) System.currentTimeMillis(), mainIntent, PendingIntent.FLAG_ONE_SHOT);
                    //get friend name
                    FirebaseDatabase.getInstance().getReference().child("user/" + fireBaseFriend.id).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            FireBaseUser dataUser = dataSnapshot.getValue(FireBaseUser.class);
                            sendNotification(dataUser.name + " : " + fireBaseFriend.lastMessage, pendingIntent, roomId + "", "chat_chanel");
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });

                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                onChildAdded(dataSnapshot, s);
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                FireBaseFriend fireBaseFriend = dataSnapshot.getValue(FireBaseFriend.class);
                if (fireBaseFriend == null || fireBaseFriend.id == null) {
                    return;
                }
                int roomId = user.getUserId().compareTo(fireBaseFriend.id) > 0 ? (user.getUserId() + "_" + fireBaseFriend.id).hashCode() : (fireBaseFriend.id + "_" + user.getUserId()).hashCode();
                //delete old notification
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(roomId);

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

        FirebaseDatabase.getInstance().getReference().child("friend/" + user.getUserId()).addChildEventListener(childEventListener);
    }


    private void sendNotification(String messageBody, PendingIntent pendingIntent, String id, String channelID) {

        if (pendingIntent == null) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            pendingIntent = PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_ONE_SHOT);
        }
        int notificationID;
        try {
            notificationID = Integer.parseInt(id + "");
        } catch (NumberFormatException ex) {
            notificationID = 0;
            ex.printStackTrace();
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelID.isEmpty() ? "main_chanel" : channelID)
                        .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                                R.mipmap.ic_launcher))
                        .setSmallIcon(getSmallIcon())
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setContentIntent(pendingIntent);

        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationID, notificationBuilder.build());
    }

    @Override
    public void onDestroy() {
        if (childEventListener != null && user != null) {
            FirebaseDatabase.getInstance().getReference().child("friend/" + user.getUserId()).removeEventListener(childEventListener);
        }
        DebugLog.e("Service is stop now !!!!!!!!!!!!!");
        super.onDestroy();
    }

    private int getSmallIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.ic_icon_notification;
        } else {
            return R.mipmap.ic_launcher;
        }
    }

}
