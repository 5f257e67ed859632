package com.galrinex.sdk.interfaces

import org.webrtc.SessionDescription

/** Hears what the peer connection has to send to the other side. */
interface PeerConnectionEvents {
    fun onLocalDescription(sdp: SessionDescription, streamChanged: Boolean, channel: String)
}
