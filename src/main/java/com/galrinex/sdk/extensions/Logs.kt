/*
 * Writes debug, error and caught-exception lines to logcat under one shared tag, from any object.
 */
package com.galrinex.sdk.extensions

import android.util.Log

private const val TAG = "Galrinex"

fun Any.logDebug(message: String) {
    Log.d(TAG, message)
}

fun Any.logError(message: String) {
    Log.e(TAG, message)
}

/** Logs a caught exception. */
fun Any.logCs(e: Throwable) {
    Log.e(TAG, e.toString(), e)
}
