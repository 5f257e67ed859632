/*
 * Drives one call from its screen: onCreate reads the extras, wires chat and audio, registers
 * onAuthorized and asks the host's listener, on a background thread, to sign a token string. The
 * signed token, arriving through the SDK's authorize, starts a PeerConnectionClient whose offer
 * comes back through onLocalDescription, which posts it to the call server and applies the answer.
 * endCall builds the result, reports it to the listener and tears down audio, sensor and
 * connection.
 */
package com.galrinex.sdk.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.galrinex.sdk.Galrinex
import com.galrinex.sdk.api.peerConnection.PeerConnectionClient
import com.galrinex.sdk.extensions.logCs
import com.galrinex.sdk.interfaces.PeerConnectionEvents
import com.galrinex.sdk.model.CallEndReason
import com.galrinex.sdk.utils.EmojiUtils
import com.galrinex.sdk.utils.hardwareUtils.AppRTCAudioManager
import com.galrinex.sdk.utils.hardwareUtils.ProximitySensorController
import com.zenvotec.sanjeevanidoctorapp.R
import com.zenvotec.sanjeevanidoctorapp.network.HostSetting
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.webrtc.SessionDescription

/**
 * The call screen: it has the call's auth token signed through the app, sends its offer to the call
 * server, takes the other side's answer, keeps a chat, and on hang-up hands the call's result back.
 */
class CallActivity : AppCompatActivity(), PeerConnectionEvents {
    private lateinit var callCode: String
    private var clientId: String? = null
    private var video = false
    private var chatDisabled = false
    private lateinit var tvStatus: TextView
    private lateinit var tvChat: TextView
    private var audioManager: AppRTCAudioManager? = null
    private var proximitySensor: ProximitySensorController? = null
    private var client: PeerConnectionClient? = null
    private var stringToSign = ""
    private var signature = ""
    /**
     * Zero means never established; endCall tests it to choose the duration and the success flag.
     */
    private var establishedAt = 0L
    private var messagesSent = 0
    private var ended = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared in onDestroy; isActivityRunning reads it from any thread.
        running = true
        setContentView(R.layout.activity_call)
        // A missing call code becomes an empty string, so the lateinit field is always set.
        callCode = intent.getStringExtra(EXTRA_CALL_CODE) ?: ""
        clientId = intent.getStringExtra(EXTRA_CLIENT_ID)
        video = intent.getBooleanExtra(EXTRA_VIDEO, false)
        // This key can arrive through the builder's otherExtras bundle.
        chatDisabled = intent.getBooleanExtra("galrinex.DISABLE_CHAT", false)
        tvStatus = findViewById<TextView>(R.id.tv_call_status)!!
        tvChat = findViewById<TextView>(R.id.tv_chat_messages)!!
        val edtChat = findViewById<EditText>(R.id.edt_chat_message)!!
        val sendChat = findViewById<Button>(R.id.btn_send_chat)!!
        if (chatDisabled) {
            edtChat.visibility = View.GONE
            sendChat.visibility = View.GONE
        }
        sendChat.setOnClickListener {
            val text = edtChat.text.toString().trim()
            // Blank or whitespace-only input is ignored; only messages typed here are shown and
            // counted for the result.
            if (text.isNotEmpty()) {
                tvChat.append(EmojiUtils.replaceInText(text) + "\n")
                messagesSent++
                edtChat.setText("")
            }
        }
        findViewById<Button>(R.id.btn_hang_up)!!.setOnClickListener { endCall(CallEndReason.HANG_UP) }
        tvStatus.text = "Connecting " + callCode

        // The earpiece turns the proximity sensor on, so the screen goes dark at the ear.
        proximitySensor = ProximitySensorController(this, Runnable { })
        // The callback reads audioManager when it runs, so a call made before create returns sees
        // null and keeps the sensor mode off.
        audioManager = AppRTCAudioManager.create(this, video, Runnable {
            proximitySensor?.updateProximitySensorMode(
                    audioManager?.selectedAudioDevice == AppRTCAudioManager.AudioDevice.EARPIECE)
        })
        audioManager?.init()

        // Registered before the signing thread starts, so a token handed back at once is not
        // dropped.
        Galrinex.onAuthorized = { signed -> onAuthorized(signed) }
        // For example client c1, call room7 and time 123456 give "c1:room7:123456"; the same
        // string goes to the server as token next to its signature.
        stringToSign = clientId + ":" + callCode + ":" + System.currentTimeMillis()
        Thread { Galrinex.listener?.requestToSignApiAuthToken(stringToSign) }.start()
    }

    private fun onAuthorized(signed: String) {
        signature = signed.trim()
        // The ended check runs on the UI thread, where endCall also runs, so a token arriving
        // after hang-up builds no client.
        runOnUiThread {
            if (!ended) {
                client = PeerConnectionClient(this, video)
                client?.createOffer()
            }
        }
    }

    /** Sends the offer with the signed token to the call server and sets the answer it relays back. */
    override fun onLocalDescription(sdp: SessionDescription, streamChanged: Boolean, channel: String) {
        try {
            val body = JSONObject().put("clientId", clientId).put("callCode", callCode).put("token", stringToSign)
                    .put("signature", signature).put("type", sdp.type.name).put("sdp", sdp.description)
            val request = Request.Builder().url(HostSetting.resolve(CALL_SERVER_URL))
                    .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build()
            val response = OkHttpClient().newCall(request).execute()
            // The body is parsed before the status is checked, so an error answer that is not JSON
            // lands in the catch and shows plain "Call failed".
            val answer = JSONObject(response.body()!!.string())
            if (!response.isSuccessful) {
                runOnUiThread { tvStatus.text = "Call failed: " + answer.optString("message") }
                return
            }
            // Only a successful answer reaches here; a missing sdp key throws and is handled like
            // any other failure.
            client?.setRemoteDescription(SessionDescription(SessionDescription.Type.ANSWER, answer.getString("sdp")))
            runOnUiThread {
                establishedAt = SystemClock.elapsedRealtime()
                tvStatus.text = "Call established"
                Galrinex.listener?.callEstablished(callCode)
            }
        } catch (e: Exception) {
            logCs(e)
            runOnUiThread { tvStatus.text = "Call failed" }
        }
    }

    override fun onBackPressed() {
        endCall(CallEndReason.HANG_UP)
    }

    private fun endCall(reason: CallEndReason) {
        // Hang-up and back press can both arrive; only the first builds a result.
        if (ended) return
        ended = true
        val established = establishedAt > 0
        val result = Intent()
                .putExtra("galrinex.CALL_END_REASON", reason)
                .putExtra("galrinex.CALL_CODE", callCode)
                .putExtra("galrinex.CALL_DURATION",
                        if (established) ((SystemClock.elapsedRealtime() - establishedAt) / 1000).toInt() else 0)
                .putExtra("galrinex.MESSAGES_SENT", messagesSent)
        // The result is set before finish so the starting activity receives it under the builder's
        // request code.
        setResult(Activity.RESULT_OK, result)
        Galrinex.listener?.callEnd(result, established)
        // Cleared so a late authorize call reaches no finished screen.
        Galrinex.onAuthorized = null
        audioManager?.close()
        proximitySensor?.tearDown()
        client?.close()
        finish()
    }

    override fun onDestroy() {
        running = false
        super.onDestroy()
    }

    companion object {
        const val EXTRA_CALL_CODE = "galrinex.CALL_CODE"
        const val EXTRA_VIDEO = "galrinex.VIDEO_CALL"
        const val EXTRA_CLIENT_ID = "galrinex.CLIENT_ID"
        private const val CALL_SERVER_URL = "https://api-demo.galrinex.com/call"

        @Volatile
        private var running = false

        fun isActivityRunning(): Boolean = running
    }
}
