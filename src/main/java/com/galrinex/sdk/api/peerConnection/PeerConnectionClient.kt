/*
 * One single-thread executor runs every peer connection step, so the connection built in init is
 * ready before the offer or the remote answer is applied, and those run in call order.
 */
package com.galrinex.sdk.api.peerConnection

import com.galrinex.sdk.interfaces.PeerConnectionEvents
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Owns the peer connection of one call and its executor: it makes the offer, whose rewritten SDP
 * reaches [events], and takes the other side's answer.
 */
class PeerConnectionClient(events: PeerConnectionEvents, private val videoCallEnabled: Boolean) {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val peerConnection = PeerConnection()
    private val sdpObserver = SDPObserver(executor, null, CALL)

    init {
        // The closing flag lives in the companion and is shared by all instances; each new client
        // resets it.
        isClosing = false
        sdpObserver.init(events, videoCallEnabled)
        sdpObserver.createdPeerConnectionFactory(videoCallEnabled, VIDEO_CODEC_VP8)
        executor.execute { sdpObserver.createPeerConnectionInternal(peerConnection) }
    }

    fun createOffer() {
        executor.execute {
            sdpObserver.isInitiator = true
            peerConnection.createOffer(sdpObserver, MediaConstraints(videoCallEnabled))
        }
    }

    fun setRemoteDescription(sdp: SessionDescription) {
        executor.execute { peerConnection.setRemoteDescription(sdpObserver, sdp) }
    }

    fun close() {
        // The flag flips at once, while the close itself waits behind queued work; after shutdown
        // the executor rejects new tasks, so createOffer and setRemoteDescription must not follow
        // close.
        isClosing = true
        executor.execute { peerConnection.close() }
        executor.shutdown()
    }

    companion object {
        const val AUDIO_CODEC_ISAC = "ISAC"
        const val VIDEO_CODEC_VP8 = "VP8"
        const val CALL = "call"
        const val TRANSCEIVER = "transceiver"

        @Volatile
        var isClosing = false
    }
}
