/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open the main
 * activity. A message with a data payload schedules a background job and posts a notification from
 * its "message" field. A message with a notification part posts one from its body and title. Both
 * paths share one notification id, so a message carrying both parts ends with the second
 * notification replacing the first. handleNow can instead build a notification from a JSON
 * envelope with a nested "data" object.
 */
package com.zenvotec.sanjeevanidoctorapp.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.activities.MainActivity;
import com.zenvotec.sanjeevanidoctorapp.services.MyJobService;

import org.json.JSONException;
import org.json.JSONObject;

public class AppFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Any non-empty data map qualifies; a missing "message" key yields a null notification
        // text.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // The job is queued before the notification is shown and runs separately in
            // MyJobService.
            scheduleJob();
            // Data-only messages carry no notification part
            String title = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : null;
            generateNotification(remoteMessage.getData().get("message"), title);
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // Without a body here, the text is the data payload's "message".
            String body = remoteMessage.getNotification().getBody();
            generateNotification(body != null ? body : remoteMessage.getData().get("message"), remoteMessage.getNotification().getTitle());
        }

    }

    private void scheduleJob() {
        // GooglePlayDriver runs the job through Google Play services; mustSchedule throws instead
        // of returning a failure code, so a scheduling error propagates out of onMessageReceived.
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.mustSchedule(myJob);
    }

    /**
     * Expects an object such as {"data":{"title":"…","message":"…"}}. A missing "data", "title" or
     * "message" throws JSONException, which is logged, and no notification is shown.
     */
    private void handleNow(JSONObject json) {
        try {
            JSONObject data = json.getJSONObject("data");

            String title = data.getString("title");
            String message = data.getString("message");
            generateNotification(message, title);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds and posts one notification whose tap opens MainActivity; messageBody and title may be
     * null depending on which payload parts were present.
     */
    private void generateNotification(String messageBody, String title) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        NotificationManager mNotifyMgr = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // BigTextStyle lets the full body show when the notification is expanded, while
        // setContentText gives the single collapsed line.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(soundUri);


        // A fixed id means each new notification replaces the one still shown instead of stacking.
        // The same value is also the PendingIntent request code.
        int mNotificationId = 3;
        // On Android 8.0 and later a notification must name a channel. Creating a channel that
        // already exists does not reset its settings, so doing it on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("3", "CHANNEL_NAME", importance);

            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // Android reads this array as alternating pause and vibrate durations in milliseconds,
            // starting with a pause.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            // This id must equal the id given to the NotificationChannel above, or the
            // notification would not be shown on Android 8.0 and later.
            mBuilder.setChannelId("3");
            mNotifyMgr.createNotificationChannel(mChannel);
        }
        // FLAG_UPDATE_CURRENT keeps one PendingIntent for this request code and refreshes its
        // intent on each new notification.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                this,
                mNotificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        mBuilder.setContentIntent(resultPendingIntent);

        mNotifyMgr.notify(mNotificationId, mBuilder.build());

    }
}
