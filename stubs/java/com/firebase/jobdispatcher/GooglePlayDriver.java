// Stand-in for Firebase JobDispatcher's Google Play driver (Google Play services are not on a JVM):
// it runs a scheduled job at once in the app's process.
package com.firebase.jobdispatcher;

import android.content.Context;

public class GooglePlayDriver {
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    boolean schedule(Job job) {
        try {
            job.service.newInstance().execute(context, job);
            return true;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
