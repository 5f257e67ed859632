// Stand-in for org.webrtc (the WebRTC engine, whose native Android libraries cannot load on a JVM): called members only.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
