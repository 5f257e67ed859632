/*
 * Checks SessionDescriptionParser.INSTANCE.preferCodec. It moves a named codec's payload types to
 * the front of their SDP media line and returns the text unchanged when nothing matches.
 */
package com.galrinex.sdk.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SessionDescriptionParserTest {
    private static final String SDP = "v=0\r\n"
            + "m=audio 9 UDP/TLS/RTP/SAVPF 111 103 104 0\r\n"
            + "a=rtpmap:111 opus/48000/2\r\na=rtpmap:103 ISAC/16000\r\na=rtpmap:104 ISAC/32000\r\na=rtpmap:0 PCMU/8000\r\n"
            + "m=video 9 UDP/TLS/RTP/SAVPF 96 97 98 100\r\n"
            + "a=rtpmap:96 VP8/90000\r\na=rtpmap:97 rtx/90000\r\na=rtpmap:98 VP9/90000\r\na=rtpmap:100 H264/90000\r\n";

    @Test
    public void theCodecsPayloadTypesMoveFirstInTheirOwnMediaLine() {
        String audio = SessionDescriptionParser.INSTANCE.preferCodec(SDP, "ISAC", true);
        // ISAC has 103 and 104, so these move ahead of 111 in the same order, and 0 stays last.
        // The video line is not touched.
        assertEquals(SDP.replace("SAVPF 111 103 104 0", "SAVPF 103 104 111 0"), audio);
        String video = SessionDescriptionParser.INSTANCE.preferCodec(audio, "VP9", false);
        // The false flag targets the video line. VP9 is 98, so "96 97 98 100" becomes "98 96 97
        // 100", and the earlier audio change survives.
        assertEquals(audio.replace("SAVPF 96 97 98 100", "SAVPF 98 96 97 100"), video);
    }

    @Test
    public void theSdpStaysWhenTheCodecOrTheMediaLineIsAbsent() {
        assertEquals(SDP, SessionDescriptionParser.INSTANCE.preferCodec(SDP, "AV1", false));
        assertEquals(SDP, SessionDescriptionParser.INSTANCE.preferCodec(SDP, "", false));
        // Cutting at "m=video" leaves no video line, so asking for VP8 changes nothing.
        String audioOnly = SDP.substring(0, SDP.indexOf("m=video"));
        assertEquals(audioOnly, SessionDescriptionParser.INSTANCE.preferCodec(audioOnly, "VP8", false));
    }
}
