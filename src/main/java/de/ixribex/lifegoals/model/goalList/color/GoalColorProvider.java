/*
 * Hands out colors from the topColors resource in round-robin order and derives lighter shades
 * through HSL. The position is kept in a private "color" preferences file, so the rotation carries
 * on across instances and app restarts.
 */
package de.ixribex.lifegoals.model.goalList.color;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

import com.norbertkozsir.goals.R;

public final class GoalColorProvider {

    private final Context context;
    private final String[] colors;
    private final float lightnessStep;

    public GoalColorProvider(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;

        String[] stringArray = context.getResources().getStringArray(R.array.topColors);
        Intrinsics.checkExpressionValueIsNotNull(stringArray, "context.resources.getStr\u2026gArray(R.array.topColors)");
        colors = stringArray;

        lightnessStep = 0.06f;
    }

    private int takeNextColorIndex() {

        SharedPreferences preferences = context.getSharedPreferences("color", Context.MODE_PRIVATE);

        // Returns the stored index and saves the next one, wrapping at the array length. With five
        // colors, a stored 4 returns 4 and saves 0. An empty array makes the modulo throw
        // ArithmeticException.
        int nextColor = preferences.getInt("nextColor", 0);

        preferences.edit()
                .putInt("nextColor", (nextColor + 1) % colors.length)
                .apply();

        return nextColor;
    }

    public int getNextColor() {
        return Color.parseColor(colors[takeNextColorIndex()]);
    }

    public int lighten(int color) {
        float[] hsl = {0.0f, 0.0f, 0.0f};
        ColorUtils.colorToHSL(color, hsl);

        // Adds 0.06 to the lightness, the third hsl entry. For example, 0.40 becomes 0.46.
        hsl[2] += lightnessStep;

        return ColorUtils.HSLToColor(hsl);
    }
}
