/*
 * Builds a thread label such as @[name=worker, id=12] and logs the Android SDK level, release,
 * brand, device and model under a caller's tag.
 */
package com.galrinex.sdk.utils

import android.os.Build
import android.util.Log

object AppRTCUtils {
    /** Describes the current thread for a log line. */
    val threadInfo: String
        get() = "@[name=" + Thread.currentThread().name + ", id=" + Thread.currentThread().id + "]"

    fun logDeviceInfo(tag: String) {
        Log.d(tag, "Android SDK: " + Build.VERSION.SDK_INT + ", Release: " + Build.VERSION.RELEASE +
                ", Brand: " + Build.BRAND + ", Device: " + Build.DEVICE + ", Model: " + Build.MODEL)
    }
}
