/*
 * Stores itself in a static field during onCreate, so getInstance answers null until the system
 * has created the Application.
 */
package com.zenvotec.sanjeevanidoctorapp;

import android.app.Application;

/**
 * Keeps the process-wide Context that ConnectivityReceiver.isConnected() needs.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
