// Stand-in for org.webrtc (the WebRTC engine, whose native Android libraries cannot load on a JVM): called members only.
package org.webrtc;

public class SessionDescription {
    public enum Type { OFFER, ANSWER }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
