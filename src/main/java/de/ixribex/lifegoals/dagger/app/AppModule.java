/*
 * Holds the Application passed at construction and gives it to the graph as the Application
 * binding.
 */
package de.ixribex.lifegoals.dagger.app;

import android.app.Application;

public final class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public final Application getApplication() {
        return application;
    }
}
