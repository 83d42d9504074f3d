package com.dorlato.yolo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.dorlato.yolo.data.entity.StickerEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.model.SendSticker;
import com.dorlato.yolo.model.firebase.FireBaseFriend;
import com.dorlato.yolo.model.firebase.FireBaseMessage;
import com.dorlato.yolo.utils.DebugLog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Sends a bought sticker to a user: first the server transfer (sticker/send_sticker with the
 * sticker's transaction id and the receiver), then a chat message of type "s" whose text is the
 * StickerEntity JSON, written like every chat message (both friend entries, then the message).
 * Extras: "user_id" (receiver) and "sticker_entity" (StickerEntity JSON). The sender is the
 * logged-in user saved under "UserJSON".
 */
public class SendStickerService extends Service {

    private final CompositeDisposable disposables = new CompositeDisposable();

    // Sends still in progress; the service stops only once all of them have finished.
    private final AtomicInteger pendingSends = new AtomicInteger();
    private volatile int lastStartId;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        lastStartId = startId;
        if (intent != null && intent.hasExtra("sticker_entity")) {
            final String receiverId = intent.getStringExtra("user_id");
            final String stickerJson = intent.getStringExtra("sticker_entity");
            StickerEntity stickerEntity = new Gson().fromJson(stickerJson, StickerEntity.class);
            final UserEntity user = new Gson().fromJson(
                    Injector.INSTANCE.getApplicationComponent().appPreferences().getString("UserJSON"), UserEntity.class);
            // Without a logged-in user there is no sender.
            if (user == null) {
                if (pendingSends.get() == 0) {
                    stopSelf(startId);
                }
                return START_NOT_STICKY;
            }
            pendingSends.incrementAndGet();
            disposables.add(Injector.INSTANCE.getApplicationComponent().provideServiceRepository()
                    .sendSticker(new SendSticker(stickerEntity.getTransactionId(), receiverId))
                    .subscribe(response -> sendMessage(new FireBaseMessage(receiverId, user.getUserId(), stickerJson,
                                    "" + System.currentTimeMillis(), "s", user.getUserName())),
                            error -> {
                                DebugLog.e("Sticker not sent: " + error.getMessage());
                                finishSend();
                            }));
        } else {
            if (pendingSends.get() == 0) {
                stopSelf(startId);
            }
        }
        // A redelivered intent would send the sticker twice.
        return START_NOT_STICKY;
    }

    private void sendMessage(final FireBaseMessage fireBaseMessage) {
        FirebaseDatabase.getInstance().getReference().child("friend/" + fireBaseMessage.getIdReceiver() + "/" + fireBaseMessage.getIdSender()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                FireBaseFriend firebaseReceiver = dataSnapshot.getValue(FireBaseFriend.class);
                // The receiver's unread count goes up by one (a new friend entry starts at 1); the
                // sender's own entry is marked read.
                String unReadCount = firebaseReceiver == null ? "1" : (Integer.parseInt(firebaseReceiver.unReadCount) + 1) + "";
                FirebaseDatabase.getInstance().getReference().child("friend/" + fireBaseMessage.getIdReceiver() + "/" + fireBaseMessage.getIdSender()).setValue(new FireBaseFriend(fireBaseMessage.getIdSender(), "follow", "Sticker", fireBaseMessage.getTimestamp(), unReadCount, fireBaseMessage.getType()));
                FirebaseDatabase.getInstance().getReference().child("friend/" + fireBaseMessage.getIdSender() + "/" + fireBaseMessage.getIdReceiver()).setValue(new FireBaseFriend(fireBaseMessage.getIdReceiver(), "follow", "Sticker", fireBaseMessage.getTimestamp(), "0", fireBaseMessage.getType()));
                // create new message in firebase
                FirebaseDatabase.getInstance().getReference().child("message/" + fireBaseMessage.getRoomId()).push().setValue(fireBaseMessage);
                finishSend();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                finishSend();
            }
        });
    }

    private void finishSend() {
        if (pendingSends.decrementAndGet() == 0) {
            stopSelf(lastStartId);
        }
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
