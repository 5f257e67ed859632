/*
 * Handles the WebRTC results of creating and applying session descriptions for one peer connection
 * channel. Created SDP is rewritten to prefer certain codecs and then applied as the local
 * description on the executor. Each successful set either reports the local description through
 * PeerConnectionEvents or adds remote ICE candidates that were queued meanwhile. The flags
 * isInitiator, hasChanged and lclChanged decide which stage a success belongs to. init resets all
 * state, including the peer connection, so createPeerConnectionInternal must follow it before
 * candidates can be queued.
 */
package com.galrinex.sdk.api.peerConnection

import com.galrinex.sdk.api.peerConnection.PeerConnectionClient.Companion.AUDIO_CODEC_ISAC
import com.galrinex.sdk.api.peerConnection.PeerConnectionClient.Companion.TRANSCEIVER
import com.galrinex.sdk.api.peerConnection.PeerConnectionClient.Companion.VIDEO_CODEC_VP8
import com.galrinex.sdk.api.peerConnection.PeerConnectionClient.Companion.isClosing
import com.galrinex.sdk.extensions.logDebug
import com.galrinex.sdk.extensions.logError
import com.galrinex.sdk.interfaces.PeerConnectionEvents
import com.galrinex.sdk.ui.CallActivity
import com.galrinex.sdk.utils.SessionDescriptionParser
import java.util.LinkedList
import java.util.concurrent.ExecutorService
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

class SDPObserver(private val executor: ExecutorService,
                  private var peerConnection: PeerConnection?,
                  private val channel: String) : SdpObserver {
    /**
     * When null, candidates go straight to the connection. A list, created in
     * createPeerConnectionInternal, holds them until drainCandidates adds them and sets this back
     * to null.
     */
    private var queuedRemoteCandidates: LinkedList<IceCandidate>? = null
    private var localSdp: SessionDescription? = null
    private var events: PeerConnectionEvents? = null

    var videoCallEnabled = false
    private var preferredVideoCodec: String = ""

    private var onSetSuccessCallback: ((Boolean) -> Unit)? = null
    private var onCreateSuccessCallback: ((String) -> Unit)? = null

    var isError = false
    var isInitiator = false
    var hasChanged = false

    var lclChanged = false
    var streamChanged = false

    var isOfferFromMozilla = false

    override fun onCreateSuccess(origSdp: SessionDescription) {
        if (isClosing) {
            return
        }
        // The audio preference is applied to every created description, whether or not video is
        // enabled.
        var sdp = SessionDescriptionParser.preferCodec(origSdp.description, AUDIO_CODEC_ISAC, true)

        if (videoCallEnabled) {
            // An offer flagged as from Mozilla forces VP8 in place of preferredVideoCodec.
            sdp = SessionDescriptionParser.preferCodec(sdp,
                    if (isOfferFromMozilla) VIDEO_CODEC_VP8 else preferredVideoCodec, false)
        }

        // For the transceiver channel with a callback, only the rewritten SDP text goes to the
        // caller. No local description is set and localSdp keeps its old value.
        if (channel == TRANSCEIVER && onCreateSuccessCallback != null) {
            onCreateSuccessCallback?.invoke(sdp)
            return
        }

        val newSdp = SessionDescription(origSdp.type, sdp)
        localSdp = newSdp

        // Passing this as the observer routes the set result back into onSetSuccess or
        // onSetFailure.
        executor.execute {
            if (peerConnection != null && !isError) {
                logDebug("Set local SDP from " + newSdp.type)
                peerConnection!!.setLocalDescription(this, newSdp)
            }
        }
    }

    override fun onSetSuccess() {
        // While a callback is registered, every set result goes only to it and the state handling
        // below is skipped.
        if (onSetSuccessCallback != null) {
            onSetSuccessCallback?.invoke(true)
            return
        }

        executor.execute {
            if (peerConnection == null || isError || !CallActivity.isActivityRunning()) {
                return@execute
            }
            if (this.isInitiator) {
                // The first success for an offerer is its local offer. hasChanged then makes the
                // next success count as the remote answer; it is only reset by clear.
                if (!hasChanged) {
                    hasChanged = true
                    // For offering peer connection we first create offer and set
                    // local SDP, then after receiving answer set remote SDP;

                    logDebug("Offer local SDP set succesfully")
                    events!!.onLocalDescription(localSdp!!, streamChanged, channel)

                } else {
                    logDebug("Offer remote SDP set succesfully")
                    drainCandidates()
                }
            } else {
                // For an answerer, the caller must set lclChanged before applying the answer
                // locally. Clearing it makes any later success count as a remote description.
                if (peerConnection!!.localDescription != null && lclChanged) {
                    lclChanged = false
                    logDebug("Answer local SDP set succesfully")
                    events!!.onLocalDescription(localSdp!!, streamChanged, channel)
                    // Only the answer path resets streamChanged; the offer path reports it but
                    // leaves it set.
                    streamChanged = false
                    // For answering peer connection we set remote SDP and then
                    // create answer and set local SDP;

                    // Note that the answer may call addRemoteIceCandidate, so we may have
                    // queued some remote Ice candidates.
                    drainCandidates()
                } else {
                    logDebug("Answer remote SDP set succesfully")
                }
            }
        }
    }

    override fun onCreateFailure(error: String) {
        reportError("createSDP error: $error")
    }

    override fun onSetFailure(error: String) {
        // With a callback, a failure is reported as false and isError stays unchanged.
        if (onSetSuccessCallback != null) {
            onSetSuccessCallback?.invoke(false)
            return
        }
        reportError("setSDP error: $error")
    }

    private fun reportError(errorMessage: String) {
        logError("SDPObserver reportError: $errorMessage")
        // Once set, isError stops local descriptions from being applied, set successes from being
        // handled and remote candidates from being added.
        isError = true
    }

    private fun drainCandidates() {
        if (queuedRemoteCandidates != null) {
            logDebug("Adding " + queuedRemoteCandidates!!.size + " remote candidates")
            // Candidates are added in arrival order, and nulling the queue afterwards sends later
            // ones straight to the connection.
            for (candidate in queuedRemoteCandidates!!) {
                peerConnection!!.addIceCandidate(candidate)
            }
            queuedRemoteCandidates = null
        }
    }

    fun init(events: PeerConnectionEvents?, videoCallEnabled: Boolean) {
        this.events = events
        this.videoCallEnabled = videoCallEnabled
        clear()
    }

    fun addRemoteIceCandidate(candidate: IceCandidate) {
        // Candidates are dropped without notice when there is no connection or after an error.
        if (peerConnection != null && !isError) {
            if (queuedRemoteCandidates != null) {
                queuedRemoteCandidates!!.add(candidate)
            } else {
                peerConnection!!.addIceCandidate(candidate)
            }
        }
    }

    fun createPeerConnectionInternal(peerConnection: PeerConnection) {
        this.peerConnection = peerConnection
        // isInitiator is forced to false here, so an offering side has to set it after this call.
        isInitiator = false
        queuedRemoteCandidates = LinkedList()
    }

    /**
     * The callbacks default to null, so a call without them turns off both shortcut paths.
     */
    fun createdPeerConnectionFactory(videoCallEnabled: Boolean,
                                     preferredVideoCodec: String,
                                     onSetSuccessCallback: ((Boolean) -> Unit)? = null,
                                     onCreateSuccessCallback: ((String) -> Unit)? = null) {
        this.videoCallEnabled = videoCallEnabled
        this.preferredVideoCodec = preferredVideoCodec
        this.onSetSuccessCallback = onSetSuccessCallback
        this.onCreateSuccessCallback = onCreateSuccessCallback
    }

    /**
     * events, codec settings, callbacks and isError are left as they are.
     */
    private fun clear() {
        queuedRemoteCandidates = null
        peerConnection = null
        localSdp = null
        isInitiator = false
        hasChanged = false
        lclChanged = false
        streamChanged = false
    }
}
