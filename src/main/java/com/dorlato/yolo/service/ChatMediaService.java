package com.dorlato.yolo.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.dorlato.yolo.R;
import com.dorlato.yolo.model.firebase.FireBaseFriend;
import com.dorlato.yolo.model.firebase.FireBaseMessage;
import com.dorlato.yolo.utils.DebugLog;
import com.dorlato.yolo.utils.Util;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.File;

public class ChatMediaService extends Service {

    private TransferUtility transferUtility;
    FireBaseMessage fireBaseMessage;

    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;
    private int pendingUploads;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent.hasExtra("message")) {
            fireBaseMessage = new Gson().fromJson(intent.getStringExtra("message"), FireBaseMessage.class);

            mNotifyManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            mBuilder = new NotificationCompat.Builder(this, "chat_chanel");
            mBuilder.setContentTitle("Media Upload")
                    .setContentText("Upload in progress");
            //setting icon

            mBuilder.setSmallIcon(getSmallIcon());

            mBuilder.setProgress(100, 0, true);
            // Issues the notification
            mNotifyManager.notify(Integer.parseInt(fireBaseMessage.getIdReceiver()), mBuilder.build());


            pendingUploads++;
            uploads3("yolo/post_media/", fireBaseMessage.getText());
        }
        return START_REDELIVER_INTENT;
    }

    private int getSmallIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.ic_icon_notification;
        } else {
            return R.mipmap.ic_launcher;
        }
    }

    private void finishUpload() {
        pendingUploads--;
        if (pendingUploads <= 0) {
            pendingUploads = 0;
            stopSelf();
        }
    }

    //upload media
    public void uploads3(String folder_name, final String file_path) {
        transferUtility = Util.getTransferUtility();
        final FireBaseMessage message = fireBaseMessage;
        final NotificationCompat.Builder builder = mBuilder;
        String FILE_NAME = file_path.substring(file_path.lastIndexOf("/") + 1);
        String finalPathName = folder_name + FILE_NAME;

        File file = new File(file_path);
        TransferObserver observer =
                transferUtility.upload("media-uploads-bucket",
                        finalPathName,
                        file, CannedAccessControlList.PublicRead);

        Util.setTransferListener(transferUtility, observer, new TransferListener() {
            private boolean failed;

            private void fail() {
                if (!failed) {
                    failed = true;
                    finishUpload();
                }
            }

            @Override
            public void onStateChanged(int id, TransferState state) {
                DebugLog.e("onStateChanged: " + id + ", " + state);
                if (state == TransferState.COMPLETED) {
                    builder.setContentText("Upload complete")
                            .setProgress(0, 0, false);
                    mNotifyManager.notify(Integer.parseInt(message.getIdReceiver()), builder.build());
                    String FILE_NAME = file_path.substring(file_path.lastIndexOf("/") + 1);
                    message.setText(Util.getS3Url("media-uploads-bucket", "yolo/post_media/" + FILE_NAME));
                    sendMessage(message);

                } else if (state == TransferState.FAILED) {
                    fail();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                DebugLog.e(String.format("onProgressChanged: %d, total: %d, current: %d", id, bytesTotal, bytesCurrent));
                builder.setProgress(100, (int) ((bytesCurrent * 100) / bytesTotal), false);
                // Issues the notification
                mNotifyManager.notify(Integer.parseInt(message.getIdReceiver()), builder.build());
            }

            @Override
            public void onError(int id, Exception ex) {
                DebugLog.e("Error during upload: " + id + ex.toString());
                fail();
            }
        });
    }

    private void sendMessage(FireBaseMessage fireBaseMessage) {
        FirebaseDatabase.getInstance().getReference().child("friend/" + fireBaseMessage.getIdReceiver() + "/" + fireBaseMessage.getIdSender()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                FireBaseFriend firebaseReceiver = dataSnapshot.getValue(FireBaseFriend.class);
                if (firebaseReceiver == null) {
                    // create new friend in firebase
                    FirebaseDatabase.getInstance().getReference().child("friend/" + fireBaseMessage.getIdReceiver() + "/" + fireBaseMessage.getIdSender()).setValue(new FireBaseFriend(fireBaseMessage.getIdSender(),"follow", "\uD83D\uDCF7 Image", fireBaseMessage.getTimestamp(), "1",fireBaseMessage.getType()));
                    FirebaseDatabase.getInstance().getReference().child("friend/" + fireBaseMessage.getIdSender() + "/" + fireBaseMessage.getIdReceiver()).setValue(new FireBaseFriend(fireBaseMessage.getIdReceiver(),"follow", "\uD83D\uDCF7 Image", fireBaseMessage.getTimestamp(), "0",fireBaseMessage.getType()));
                } else {
                    //update friend
                    FirebaseDatabase.getInstance().getReference().child("friend/" + fireBaseMessage.getIdReceiver() + "/" + fireBaseMessage.getIdSender()).setValue(new FireBaseFriend(fireBaseMessage.getIdSender(),"follow", "\uD83D\uDCF7 Image", fireBaseMessage.getTimestamp(), (Integer.parseInt(firebaseReceiver.unReadCount) + 1) + "",fireBaseMessage.getType()));
                    FirebaseDatabase.getInstance().getReference().child("friend/" + fireBaseMessage.getIdSender() + "/" + fireBaseMessage.getIdReceiver()).setValue(new FireBaseFriend(fireBaseMessage.getIdReceiver(),"follow", "\uD83D\uDCF7 Image", fireBaseMessage.getTimestamp(), "0",fireBaseMessage.getType()));
                }
                // create new message in firebase
                FirebaseDatabase.getInstance().getReference().child("message/" + fireBaseMessage.getRoomId()).push().setValue(fireBaseMessage);

                finishUpload();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                DebugLog.e("Message send cancelled: " + databaseError.getMessage());
                finishUpload();
            }
        });
    }


    @Override
    public void onDestroy() {
        if (fireBaseMessage != null && fireBaseMessage.getIdReceiver() != null)
            mNotifyManager.cancel(Integer.parseInt(fireBaseMessage.getIdReceiver()));
        super.onDestroy();
    }
}
