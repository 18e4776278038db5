/*
 * Keeps one string under a fixed key of a given SharedPreferences. Each instance is bound to the
 * single key chosen at construction.
 */
package de.ixribex.lifegoals.model.repository.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import de.ixribex.lifegoals.model.repository.DataManager;

public final class SharedPrefsDataManager implements DataManager {

    private final SharedPreferences preferences;
    private final String key;

    public SharedPrefsDataManager(SharedPreferences sharedPreferences,
                                  String key) {
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        Intrinsics.checkParameterIsNotNull(key, "key");

        this.preferences = sharedPreferences;
        this.key = key;
    }

    @Override
    public String load() {
        // A missing key yields the empty string, never null, which the repository turns into an
        // empty list.
        String string = preferences.getString(key, "");
        Intrinsics.checkExpressionValueIsNotNull(string, "sharedPreferences.getString(key, \"\")");
        return string;
    }

    @Override
    public void save(String obj) {
        Intrinsics.checkParameterIsNotNull(obj, "obj");

        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, obj);
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        edit.apply();
    }
}
