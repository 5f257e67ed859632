/*
 * Sends a push notification to a list of registration tokens over the Firebase Cloud Messaging
 * HTTP send endpoint. sendMessage builds the JSON payload and calls postToFCM on an AsyncTask
 * background thread, because OkHttp's execute blocks. The response text then reaches onPostExecute
 * on the main thread. Failures are only printed, and the caller receives no result.
 */
package com.zenvotec.sanjeevanidoctorapp.comman;

import android.os.AsyncTask;
import android.util.Log;

import com.zenvotec.sanjeevanidoctorapp.network.HostSetting;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushNotification {

    /**
     * One client serves every send from this instance, so its connection pool is reused across
     * messages.
     */
    OkHttpClient mClient = new OkHttpClient();

    public void sendMessage(final JSONArray recipients,
                            String title, String body, String icon, String message) {

        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {

                try {
                    // The resulting body looks like
                    // {"notification":{"body":..,"title":..,"icon":..,"sound":"default"},"data":{"message":..},"registration_ids":[tokens]}.
                    JSONObject root = new JSONObject();
                    JSONObject notification = new JSONObject();
                    notification.put("body", body);
                    notification.put("title", title);
                    notification.put("icon", icon);
                    notification.put("sound", "default");

                    JSONObject data = new JSONObject();
                    data.put("message", message);
                    root.put("notification", notification);
                    root.put("data", data);
                    root.put("registration_ids", recipients);

                    String result = postToFCM(root.toString());
                    Log.d("Main Activity", "Result: " + result);
                    return result;
                } catch (Exception e) {
                    // A JSON or IO error ends here and the method returns null, which
                    // onPostExecute skips.
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                // the request failed in the background, nothing to parse
                if (result == null) {
                    return;
                }

                try {
                    JSONObject resultJson = new JSONObject(result);
                    // The success and failure counts are read but not kept. If either key is
                    // missing, a JSONException is thrown and printed.
                    resultJson.getInt("success");
                    resultJson.getInt("failure");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    String postToFCM(String bodyString) throws IOException {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON,bodyString);
        Request request = new Request.Builder()
                .url(HostSetting.resolve("https://fcm.googleapis.com/fcm/send"))
                .post(body)
                .addHeader("Authorization", "key=YOUR_FCM_SERVER_KEY")
                .build();

        // execute is synchronous, so it must not run on the main thread. string() reads the whole
        // body and closes it. A non-2xx response still returns its body text.
        Response response = mClient.newCall(request).execute();
        return response.body().string();
    }
}
