/*
 * Checks the text and color helpers in UiUtilsKt: how shortenText cuts a goal's message for a
 * card, which text color getContrastColor picks, and how far darkenColor lowers lightness.
 * Lightness is compared as the L of HSL, in the range 0 to 1.
 */
package de.ixribex.lifegoals.logging;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;

import org.junit.Test;

public class UiUtilsTest {

    static float lightness(int color) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        return hsl[2];
    }

    @Test
    public void shortenTextKeepsTheWholeWordsOfTheFirstLineThatFit() {
        assertEquals("", UiUtilsKt.shortenText(""));
        // Only the first line is kept, with a trailing space; the cut text ends in a space
        // followed by " ...".
        assertEquals("Read more books ", UiUtilsKt.shortenText("Read more books\nsecond line"));
        assertEquals("Learn to sail well enough to  ...", UiUtilsKt.shortenText("Learn to sail well enough to cross the sea"));
        // A single word longer than the room is cut mid-word, here after 18 characters.
        assertEquals("Antidisestablishme ...", UiUtilsKt.shortenText("Antidisestablishmentarianisms-everywhere now"));
    }

    @Test
    public void contrastColorIsBlackOnLightAndWhiteOnDark() {
        // Light yellow gets black text and dark red gets white text.
        assertEquals(Color.BLACK, UiUtilsKt.getContrastColor(Color.parseColor("#FFEB3B")));
        assertEquals(Color.WHITE, UiUtilsKt.getContrastColor(Color.parseColor("#B71C1C")));
    }

    @Test
    public void darkenColorLowersLightness() {
        int color = Color.parseColor("#1E88E5");
        // darkenColor lowers HSL lightness by 0.1, within 0.01.
        assertEquals(lightness(color) - 0.1f, lightness(UiUtilsKt.darkenColor(color)), 0.01f);
    }
}
