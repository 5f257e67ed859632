// Stand-in for AppUpdater (an app-store update check, not served by the registries here): called members only.
// It asks the store for the app's latest version and, only when that is newer than the installed one,
// shows a dialog with the update, dismiss and do-not-show-again buttons. The store address follows the
// same setting as the app's other outside addresses (the JVM system property app.host).
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUpdater {
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
    private final Context context;
    private String update = "Update";
    private String dismiss = "Dismiss";
    private String doNotShowAgain = "Don't show again";

    public AppUpdater(Context context) {
        this.context = context;
    }

    public AppUpdater setButtonUpdate(String text) {
        update = text;
        return this;
    }

    public AppUpdater setButtonDismiss(String text) {
        dismiss = text;
        return this;
    }

    public AppUpdater setButtonDoNotShowAgain(String text) {
        doNotShowAgain = text;
        return this;
    }

    public void start() {
        final SharedPreferences prefs = context.getSharedPreferences("AppUpdater", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("prefAppUpdaterShow", true)) {
            return;
        }
        final String storeUrl = storeUrl() + context.getPackageName();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads versionName from a JSON answer, where the library gets the latest
                    // version by parsing the store's HTML page.
                    final String latest = new JSONObject(get(storeUrl)).getString("versionName");
                    String installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    if (isNewer(latest, installed)) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                show(latest, storeUrl, prefs);
                            }
                        });
                    }
                } catch (Exception e) {
                    // No answer from the store: no dialog, as with the library.
                }
            }
        }).start();
    }

    private void show(String latest, final String storeUrl, final SharedPreferences prefs) {
        new AlertDialog.Builder(context)
                .setTitle("Update available")
                .setMessage("Version " + latest + " is available to download.")
                .setPositiveButton(update, (d, w) -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))))
                .setNegativeButton(dismiss, null)
                .setNeutralButton(doNotShowAgain, (d, w) -> prefs.edit().putBoolean("prefAppUpdaterShow", false).apply())
                .show();
    }

    static boolean isNewer(String latest, String installed) {
        String[] a = latest.split("\\."), b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static String storeUrl() {
        String host = System.getProperty("app.host");
        return host == null ? STORE_URL : STORE_URL.replaceFirst("^https?://[^/]+", host);
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
