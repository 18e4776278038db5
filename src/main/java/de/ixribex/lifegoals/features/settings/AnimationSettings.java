/*
 * Reads whether animations are turned on from the app's default shared preferences, looking them
 * up again on each call.
 */
package de.ixribex.lifegoals.features.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationSettings {
    
    private final Context context;

    public AnimationSettings(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public boolean isAnimationEnabled() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true when the "animation" key has never been stored.
        return prefs.getBoolean("animation", true);
    }
}
