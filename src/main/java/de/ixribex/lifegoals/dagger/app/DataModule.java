/*
 * Builds the storage chain. It takes the default SharedPreferences of the Application and wraps
 * them in a SharedPrefsDataManager. A SharedPrefsGoalListRepository then combines that manager
 * with a Gson instance.
 */
package de.ixribex.lifegoals.dagger.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import de.ixribex.lifegoals.model.repository.DataManager;
import de.ixribex.lifegoals.model.repository.GoalListRepository;
import de.ixribex.lifegoals.model.repository.prefs.SharedPrefsDataManager;
import de.ixribex.lifegoals.model.repository.prefs.SharedPrefsGoalListRepository;

public final class DataModule {

    /**
     * Android returns the default preferences object for the app's package, so other readers of
     * the default preferences see the same data.
     */
    public final SharedPreferences provideSharedPreferences(Application context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final Gson provideGson() {
        return new Gson();
    }

    public final DataManager provideLocalDataManager(SharedPreferences sharedPreferences) {
        // The fixed string "list" is passed on every call; because of DoubleCheck, the component
        // calls this only once.
        return new SharedPrefsDataManager(sharedPreferences, "list");
    }

    public final GoalListRepository provideDataManager(Gson gson, DataManager dataManager) {
        return new SharedPrefsGoalListRepository(gson, dataManager);
    }
}
