/*
 * Entry point of the call SDK: the Builder validates its inputs, stores the listener in the
 * companion, reports callInit and opens CallActivity for a result. While a call runs, the
 * companion's two volatile fields are the only link between the host app and the call screen, and
 * the app answers the listener's signing request by calling authorize.
 */
package com.galrinex.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import com.galrinex.sdk.ui.CallActivity

class Galrinex {

    interface EventsListener {
        fun callInit(video: Boolean, callCode: String)
        fun requestToSignApiAuthToken(stringToSign: String)
        fun callEstablished(callId: String)
        fun recordingStateChanged(isRecording: Boolean, recordingPaused: Boolean)
        fun recordingFilename(fileUrl: String)
        fun callEnd(callEndIntent: Intent, success: Boolean)
    }

    class Builder(private val activity: Activity) {
        private var callCode: String? = null
        private var video = false
        private var clientId: String? = null
        private var requestCode = 0
        private var otherExtras: Bundle? = null
        private var listener: EventsListener? = null

        fun callCode(callCode: String?) = apply { this.callCode = callCode }
        fun videoCall(video: Boolean) = apply { this.video = video }
        fun clientId(clientId: String?) = apply { this.clientId = clientId }
        fun requestCode(requestCode: Int) = apply { this.requestCode = requestCode }
        fun otherExtras(extras: Bundle?) = apply { this.otherExtras = extras }
        fun eventsListener(listener: EventsListener?) = apply { this.listener = listener }

        /** Starts the call screen and answers "", or answers what is missing. */
        fun build(): String {
            val code = callCode
            val events = listener
            // Checks run in this order, so a blank call code wins over missing credentials and
            // both win over being offline; for example callCode "  " with no listener answers
            // missing_call_code.
            if (code.isNullOrBlank()) return "missing_call_code"
            if (clientId.isNullOrBlank() || events == null) return "missing_credentials"
            val network = (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            if (network == null || !network.isConnected) return "user_offline"
            // The listener is stored before the activity starts, because the call screen reads it
            // from here to request signing and to report the call's end.
            Companion.listener = events
            events.callInit(video, code)
            val intent = Intent(activity, CallActivity::class.java)
                    .putExtra(CallActivity.EXTRA_CALL_CODE, code)
                    .putExtra(CallActivity.EXTRA_VIDEO, video)
                    .putExtra(CallActivity.EXTRA_CLIENT_ID, clientId)
            // Added after the three call extras, so a bundle holding the same keys replaces them.
            otherExtras?.let { intent.putExtras(it) }
            activity.startActivityForResult(intent, requestCode)
            return ""
        }
    }

    companion object {
        @Volatile
        internal var listener: EventsListener? = null

        /** The running call's wait for its signed token. */
        @Volatile
        internal var onAuthorized: ((String) -> Unit)? = null

        /** Hands the signed auth token to the running call. */
        fun authorize(signedToken: String) {
            // When no call is waiting, because none started or the last one ended and cleared it,
            // the token is dropped.
            onAuthorized?.invoke(signedToken)
        }
    }
}
