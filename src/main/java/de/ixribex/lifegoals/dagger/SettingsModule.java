/*
 * Supplies the dependency graph with an AnimationSettings built from the Application.
 */
package de.ixribex.lifegoals.dagger;

import android.app.Application;

import de.ixribex.lifegoals.features.settings.AnimationSettings;

public final class SettingsModule {

    /**
     * Creates a new object on each call; DaggerAppComponent wraps the factory in DoubleCheck, so
     * only one is made per component.
     */
    public final AnimationSettings provideSettings(Application context) {
        return new AnimationSettings(context);
    }
}
