/*
 * Keeps the newest Firebase instance-ID token in the app's private shared preferences under the
 * key "token", overwriting it whenever Firebase reports a refresh.
 */
package com.zenvotec.sanjeevanidoctorapp.fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.zenvotec.sanjeevanidoctorapp.comman.Constants;

public class AppFirebaseInstanceIdService extends FirebaseInstanceIdService {
    private static final String TAG = "Firebase Token";

    public AppFirebaseInstanceIdService() {
    }

    @Override
    public void onTokenRefresh() {

        String refreshToken = FirebaseInstanceId.getInstance().getToken();

        Log.d(TAG, "Refreshed token: " + refreshToken);

        sendRegistrationToServer(refreshToken);
    }

    /**
     * The token is stored only locally here, for other code to read from the same preferences
     * file.
     */
    private void sendRegistrationToServer(String token) {

        SharedPreferences sp = getSharedPreferences(Constants.PREFRENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("token", token);
        // commit writes to disk synchronously; its success result is ignored.
        editor.commit();
    }

}
