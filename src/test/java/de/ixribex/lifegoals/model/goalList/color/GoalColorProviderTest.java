/*
 * Checks GoalColorProvider against the topColors resource array. getNextColor steps through the
 * array in order, wraps to the start, and keeps its place even when a new provider is created.
 * lighten is checked through HSL, raising lightness and keeping saturation.
 */
package de.ixribex.lifegoals.model.goalList.color;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;

import com.norbertkozsir.goals.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoalColorProviderTest {

    @Test
    public void nextColorRotatesThroughTopColorsAndWrapsAcrossProviders() {
        Context context = RuntimeEnvironment.getApplication();
        String[] topColors = context.getResources().getStringArray(R.array.topColors);
        GoalColorProvider provider = new GoalColorProvider(context);
        for (String color : topColors) {
            assertEquals(Color.parseColor(color), provider.getNextColor());
        }
        // After the last top color the rotation wraps back to the first.
        assertEquals(Color.parseColor(topColors[0]), provider.getNextColor());
        // A new provider continues the rotation instead of restarting at the first entry, so the
        // position is kept beyond a single provider instance.
        assertEquals(Color.parseColor(topColors[1]), new GoalColorProvider(context).getNextColor());
    }

    @Test
    public void lightenRaisesLightnessOnly() {
        int color = Color.parseColor("#1E88E5");
        float[] before = new float[3];
        float[] after = new float[3];
        ColorUtils.colorToHSL(color, before);
        ColorUtils.colorToHSL(new GoalColorProvider(RuntimeEnvironment.getApplication()).lighten(color), after);
        // Lightness rises by 0.06 and saturation stays the same, within 0.01; GoalJobsTest sees
        // the same rule in a sub-goal's color.
        assertEquals(before[2] + 0.06f, after[2], 0.01f);
        assertEquals(before[1], after[1], 0.01f);
    }
}
