/*
 * Checks that EmojiUtils.INSTANCE.replaceInText swaps emoticons written as separate words for
 * emoji characters, several in one string, and leaves "a:)" as typed because a letter touches it.
 */
package com.galrinex.sdk.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EmojiUtilsTest {

    @Test
    public void emoticonsBecomeEmojiUnlessTheyTouchOtherCharacters() {
        assertEquals("hi \uD83D\uDE0A", EmojiUtils.INSTANCE.replaceInText("hi :)"));
        assertEquals("\u2764 \uD83D\uDE2D", EmojiUtils.INSTANCE.replaceInText("<3 :'("));
        assertEquals("a:)", EmojiUtils.INSTANCE.replaceInText("a:)"));
    }
}
