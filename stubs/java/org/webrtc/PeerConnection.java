// Stand-in for org.webrtc (the WebRTC engine, whose native Android libraries cannot load on a JVM).
// A plain peer connection: it writes an SDP offer or answer listing a few audio and video codecs,
// holds the local and remote descriptions and the candidates, and calls its observer back. No media flows.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class PeerConnection {
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private boolean closed;

    public void createOffer(SdpObserver observer, MediaConstraints constraints) {
        StringBuilder sdp = session();
        sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111 103 104 0\r\n")
                .append("a=rtpmap:111 opus/48000/2\r\n").append("a=rtpmap:103 ISAC/16000\r\n")
                .append("a=rtpmap:104 ISAC/32000\r\n").append("a=rtpmap:0 PCMU/8000\r\n");
        if (constraints == null || constraints.video) {
            sdp.append("m=video 9 UDP/TLS/RTP/SAVPF 96 97 98 100\r\n")
                    .append("a=rtpmap:96 VP8/90000\r\n").append("a=rtpmap:97 rtx/90000\r\n")
                    .append("a=rtpmap:98 VP9/90000\r\n").append("a=rtpmap:100 H264/90000\r\n");
        }
        observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
    }

    /** Answers the remote offer with its own media lines and codecs. */
    public void createAnswer(SdpObserver observer, MediaConstraints constraints) {
        if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            observer.onCreateFailure("no remote offer");
            return;
        }
        StringBuilder sdp = session();
        for (String line : remoteDescription.description.split("\r\n")) {
            if (line.startsWith("m=") || line.startsWith("a=rtpmap:")) {
                sdp.append(line).append("\r\n");
            }
        }
        observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp.toString()));
    }

    public void setLocalDescription(SdpObserver observer, SessionDescription sdp) {
        if (closed) { observer.onSetFailure("closed"); return; }
        localDescription = sdp;
        observer.onSetSuccess();
    }

    public void setRemoteDescription(SdpObserver observer, SessionDescription sdp) {
        if (closed) { observer.onSetFailure("closed"); return; }
        remoteDescription = sdp;
        observer.onSetSuccess();
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        return !closed && remoteCandidates.add(candidate);
    }

    public void close() {
        closed = true;
    }

    private static StringBuilder session() {
        return new StringBuilder("v=0\r\no=- ").append(System.nanoTime()).append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
    }
}
