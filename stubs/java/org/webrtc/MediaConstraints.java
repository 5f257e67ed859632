// Stand-in for org.webrtc (the WebRTC engine, whose native Android libraries cannot load on a JVM): what an offer asks for.
package org.webrtc;

public class MediaConstraints {
    public final boolean video;

    public MediaConstraints(boolean video) {
        this.video = video;
    }
}
