/*
 * Checks that the Dagger builder refuses to build when given only the data module, throwing
 * IllegalStateException because no app module was set.
 */
package de.ixribex.lifegoals.dagger.app;

import org.junit.Test;

public class DaggerAppComponentTest {

    @Test(expected = IllegalStateException.class)
    public void buildWithoutAppModuleIsRefused() {
        DaggerAppComponent.builder().dataModule(new DataModule()).build();
    }
}
