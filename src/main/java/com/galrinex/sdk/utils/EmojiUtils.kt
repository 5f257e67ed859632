package com.galrinex.sdk.utils

import java.util.regex.Pattern

internal object EmojiUtils {

    /**
     * Emoticons touching any of these characters are left as typed, so "a:)" or ":))" stays
     * unchanged, and ":-(" inside ">:-(" is not replaced on its own.
     */
    private var REGEX_SURROUNDING_CHARS_DISALLOWED =
        "[-_a-zA-Z0-9)(;:*<>=/]" //characters which should not go before or after the emoticon

    private var REGEX_NEGATIVE_LOOKBEHIND =
        "(?<!" + REGEX_SURROUNDING_CHARS_DISALLOWED + ")" //not preceded by abCH(;-
    private var REGEX_NEGATIVE_LOOKAHEAD =
        "(?!" + REGEX_SURROUNDING_CHARS_DISALLOWED + ")" //not followed by abCH(;

    /**
     * Get a String that represents unicode character for a given integer
     *
     * @param codepoint unicode character code like 0x1F60A
     * @return string for this unicode char
     */
    private fun getUnicodeChar(codepoint: Int): String {
        // Codepoints above 0xFFFF become a surrogate pair: 0x1F60A gives a two-char string, 0x2764
        // a one-char string.
        return String(Character.toChars(codepoint))
    }

    /**
     * Get a regex that matches emoticon with some constraints
     * (not preceded or followed by some) characters
     *
     * @param emoticon input, for example ":->"
     * @return regex for this emoticon
     */
    private fun getEmoticonSearchRegex(emoticon: String): String {
        // Quoting makes ")", "*", "|" and "\" in emoticons match literally; only the lookarounds
        // are regex syntax.
        return REGEX_NEGATIVE_LOOKBEHIND + "(" + Pattern.quote(emoticon) + ")" + REGEX_NEGATIVE_LOOKAHEAD
    }

    fun replaceInText(text: String): String {
        var result = text
        // HashMap order is unspecified and each pass runs on the output of the previous one; the
        // lookarounds keep a short key such as ":o" from matching inside ":o)".
        val set = ReplacementsMap.instance.entries
        for ((emoticon, codepoint) in set) {
            val emoji = getUnicodeChar(codepoint)
            val emoticonSearchRegex = getEmoticonSearchRegex(emoticon)
            // Regex.replace treats "$" and "\" in the replacement as special; an emoji string
            // contains neither.
            result = result.replace(Regex(emoticonSearchRegex), emoji)
        }
        return result
    }

    /**
     * Several emoticons share one codepoint; ":-)" is put twice with the same value, so the map
     * keeps a single entry for it.
     */
    private class ReplacementsMap private constructor() : HashMap<String, Int>() {
        init {
            put("<3", 0x2764)
            put("</3>", 0x1F494)
            put("8)", 0x1F60E)
            put("D:", 0x1F626)
            put(":-|", 0x1F611)
            put(":|", 0x1F611)
            put(":o)", 0x1F435)
            put("=-)", 0x1F603)
            put("=)", 0x1F603)
            put(":-D", 0x1F604)
            put(":D", 0x1F604)
            put(";-)", 0x1F609)
            put(";)", 0x1F609)
            put(":->", 0x1F606)
            put(":>", 0x1F606)
            put(":o", 0x1F62E)
            put(":-o", 0x1F62E)
            put(":-)", 0x1F60A)
            put(">:(", 0x1F620)
            put(">:-(", 0x1F620)
            put(":-)", 0x1F60A)
            put(":)", 0x1F60A)
            put("(:", 0x1F60A)
            put(":-(", 0x1F61E)
            put(":(", 0x1F61E)
            put("):", 0x1F61E)
            put(":-/", 0x1F612)
            put(":/", 0x1F612)
            put(":\\", 0x1F612)
            put(":-\\", 0x1F612)
            put(":-P", 0x1F60B)
            put(":P", 0x1F60B)
            put(":-p", 0x1F60B)
            put(":p", 0x1F60B)
            put(":b", 0x1F60B)
            put(":-b", 0x1F60B)
            put(";P", 0x1F61C)
            put(";-P", 0x1F61C)
            put(";p", 0x1F61C)
            put(";b", 0x1F61C)
            put(";-b", 0x1F61C)
            put(":-*", 0x1F48B)
            put(":*", 0x1F48B)
            put(":3", 0x2764)
            put(">:[", 0x1F621)
            put(":'|", 0x1F625)
            put(":-[", 0x1F629)
            put(":'(", 0x1F62D)
            put("=O", 0x1F631)
            put("xD", 0x1F601)
            put(":')", 0x1F602)
            put("*_*", 0x1F60D)
        }

        companion object {
            private const val serialVersionUID = 4948071414363715959L
            var instance = ReplacementsMap()
        }
    }
}
