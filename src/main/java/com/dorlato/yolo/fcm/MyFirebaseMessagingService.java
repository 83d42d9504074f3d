/*
 * Turns incoming Firebase Cloud Messaging data payloads into system notifications that open
 * MainActivity. onMessageReceived reads the payload map and takes one of two branches: a chat
 * branch when the "flag" entry is "fire_message", or a JSON branch that parses the "message" entry
 * and checks its own flag for "user" or "post". Each branch builds a PendingIntent carrying the
 * matching id extra and hands text, intent, id and channel to sendNotification. sendNotification
 * supplies a default intent and channel when none is given, posts the notification and then sends
 * a broadcast. If either branch throws, the raw payload map's text is shown instead.
 */
package com.dorlato.yolo.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dorlato.yolo.R;
import com.dorlato.yolo.core.AppPreferences;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.utils.DebugLog;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Receives FCM data payloads and shows them as notifications.
 */

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Created anew on every received message and read only in the chat branch, to restore the
     * stored user.
     */
    AppPreferences appPreferences;

    /**
     * Handles data messages: chat messages ("fire_message" flag) and user/post notifications.
     *
     * @param remoteMessage FCM Message
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        appPreferences = new AppPreferences(getApplicationContext());
        // A message with an empty data map produces no notification here.
        if (remoteMessage.getData().size() > 0) {
            DebugLog.e("Message data payload: " + remoteMessage.getData());

            if (remoteMessage.getData().containsKey("flag") && remoteMessage.getData().get("flag").equalsIgnoreCase("fire_message")) {
                try {
                    // Any failure in this block, such as no stored user or JSON that cannot be
                    // parsed, is caught below, and the raw payload is shown instead.
                    String json = appPreferences.getString("UserJSON");
                    UserEntity user = new Gson().fromJson(json, UserEntity.class);
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("chat_user_id", remoteMessage.getData().get("sender_id"));
                    // Using the clock as the request code gives each chat notification its own
                    // PendingIntent, so one sender's extra is not reused for another's;
                    // FLAG_ONE_SHOT lets it fire once.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this,
                            (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);

                    // Same id for both sides of a conversation so notifications replace each other
                    int id;
                    // Strings compare lexicographically and the larger id goes first: user "b"
                    // receiving from "a" gets "b_a", and user "a" receiving from "b" also gets
                    // "b_a", so both hash to the same int.
                    if (user.getUserId().compareTo(remoteMessage.getData().get("sender_id")) > 0) {
                        id = (user.getUserId() + "_" + remoteMessage.getData().get("sender_id")).hashCode();
                    } else {
                        id = (remoteMessage.getData().get("sender_id") + "_" + user.getUserId()).hashCode();
                    }
                    // The text is "sender_name : " followed by the message for type "t", the gift
                    // label for "s", and the image label for any other type; the int id travels as
                    // text and is parsed back in sendNotification.
                    sendNotification(remoteMessage.getData().get("sender_name") + " : " + (remoteMessage.getData().get("type").equalsIgnoreCase("t") ? remoteMessage.getData().get("message") : (remoteMessage.getData().get("type").equalsIgnoreCase("s") ? "\uD83C\uDF81 Gift" : "\uD83D\uDCF7 Image")), pendingIntent, id + "", "user_chanel");
                } catch (Exception e) {
                    // The fallback uses a clock-based id so it does not replace another
                    // notification, and an empty channel that sendNotification maps to
                    // "main_chanel".
                    sendNotification(remoteMessage.getData().toString(), null, (int) System.currentTimeMillis() + "", "");
                }

            } else {
                try {
                    // The "message" entry must hold a JSON object; a missing entry or text that is
                    // not one throws into the catch below.
                    JSONObject jsonObject = new JSONObject(remoteMessage.getData().get("message"));
                    // "user" opens MainActivity with user_id, and "post" opens it with post_id on
                    // "post_chanel". Any other object with a "message" key shows plain text, and
                    // an object with neither shows nothing.
                    if (jsonObject.has("flag") && jsonObject.getString("flag").equalsIgnoreCase("user")) {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("user_id", jsonObject.getString("user_id"));
                        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                                (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
                        sendNotification(jsonObject.getString("message"), pendingIntent, (int) System.currentTimeMillis() + "", "user_chanel");

                    } else if (jsonObject.has("flag") && jsonObject.getString("flag").equalsIgnoreCase("post")) {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("post_id", jsonObject.getString("post_id"));
                        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                                (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
                        sendNotification(jsonObject.getString("message"), pendingIntent, (int) System.currentTimeMillis() + "", "post_chanel");

                    } else if (jsonObject.has("message")) {
                        sendNotification(jsonObject.getString("message"), null, (int) System.currentTimeMillis() + "", "user_chanel");
                    }
                } catch (Exception e) {
                    sendNotification(remoteMessage.getData().toString(), null, (int) System.currentTimeMillis() + "", "user_chanel");
                }
            }

        }
    }


    /**
     * Create and show a  notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody, PendingIntent pendingIntent, String notificationId, String channelId) {

        // Without a caller intent, tapping opens MainActivity with request code 0 and
        // FLAG_UPDATE_CURRENT, so all such notifications share one PendingIntent.
        if (pendingIntent == null) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            pendingIntent = PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Text that does not parse leaves id at 0; every caller here passes an int turned into
        // text, so parsing succeeds.
        int id = 0;
        try {
            id = Integer.parseInt("" + notificationId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // An empty channel id falls back to "main_chanel"; on Android 8.0 and later the
        // notification is posted to whichever channel id is chosen here.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId.isEmpty() ? "main_chanel" : channelId)
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                        R.mipmap.ic_launcher))
                .setSmallIcon(getSmallIcon())
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id already showing replaces that notification, which is how a
        // conversation keeps a single entry.
        notificationManager.notify(id, notificationBuilder.build());
        // The action is the app name string followed by ".fcm.message", sent after every
        // notification is posted.
        sendBroadcast(new Intent(getString(R.string.app_name) + ".fcm.message"));
    }

    private int getSmallIcon() {
        // Lollipop and later get the dedicated notification drawable, and older versions reuse the
        // launcher icon.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? R.drawable.ic_icon_notification : R.mipmap.ic_launcher;
    }
}
