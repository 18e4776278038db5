/*
 * An Application subclass that builds the app-wide dependency component when the process starts
 * and keeps it in a public field for other code to fetch.
 */
package de.ixribex.lifegoals.dagger;

import android.app.Application;

import de.ixribex.lifegoals.dagger.app.AppComponent;
import de.ixribex.lifegoals.dagger.app.AppModule;
import de.ixribex.lifegoals.dagger.app.DaggerAppComponent;
import de.ixribex.lifegoals.dagger.app.DataModule;
import de.ixribex.lifegoals.dagger.module.GoalListModule;

public final class MyApp extends Application {

    public AppComponent appComponent;

    /**
     * Runs before any activity, so the component exists by the time screens ask for it; until then
     * appComponent is null. The builder throws if AppModule is missing, and here it receives this
     * Application. The other three modules would be filled in with defaults by build(), but they
     * are passed in explicitly here.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        appComponent = DaggerAppComponent.builder()
                .dataModule(new DataModule())
                .appModule(new AppModule(this))
                .goalListModule(new GoalListModule())
                .settingsModule(new SettingsModule())
                .build();
    }

    /**
     * Returns the object that onCreate assigned; the field is not reassigned anywhere else in this
     * class.
     */
    public final AppComponent getAppComponent() {
        return appComponent;
    }
}
