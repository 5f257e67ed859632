package com.galrinex.sdk.utils

object SessionDescriptionParser {

    /**
     * Moves the payload types of [codec] to the front of the first audio (or video) media line,
     * keeping the order of the others. The SDP comes back unchanged when the media line or the
     * codec is absent.
     */
    fun preferCodec(sdp: String, codec: String, isAudio: Boolean): String {
        if (codec.isEmpty()) return sdp
        val lines = sdp.split("\r\n").toMutableList()
        val mLine = lines.indexOfFirst { it.startsWith(if (isAudio) "m=audio " else "m=video ") }
        if (mLine < 0) return sdp
        val end = (mLine + 1 until lines.size).firstOrNull { lines[it].startsWith("m=") } ?: lines.size
        val codecRegex = Regex("^a=rtpmap:(\\d+) " + Regex.escape(codec) + "(/.*)?$", RegexOption.IGNORE_CASE)
        val preferred = (mLine + 1 until end).mapNotNull { codecRegex.find(lines[it])?.groupValues?.get(1) }
        if (preferred.isEmpty()) return sdp
        val parts = lines[mLine].split(" ")
        if (parts.size <= 3) return sdp
        val header = parts.subList(0, 3)
        val payloads = parts.subList(3, parts.size)
        lines[mLine] = (header + preferred.filter { it in payloads } + payloads.filter { it !in preferred }).joinToString(" ")
        return lines.joinToString("\r\n")
    }
}
