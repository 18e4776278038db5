/*
 * Adapts SettingsModule.provideSettings to the Factory interface. The constructor stores the
 * module and an Application provider. Each get() fetches the Application and calls the module. A
 * null result is turned into a NullPointerException by Preconditions.checkNotNull, and create() is
 * the static entry point the component uses.
 */
package de.ixribex.lifegoals.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.ixribex.lifegoals.features.settings.AnimationSettings;
import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsFactory 
        implements Factory<AnimationSettings> { 
  private final SettingsModule settingsModule;
  private final Provider<Application> applicationProvider;

  public SettingsModule_ProvideSettingsFactory(
      SettingsModule settingsModule, Provider<Application> applicationProvider) {
    // Java assert statements run only when assertions are enabled, so without them a null argument
    // passes silently and fails later in get().
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * No caching here: two calls produce two AnimationSettings objects, and sharing one instance
   * depends on the DoubleCheck wrapper in DaggerAppComponent.
   */
  @Override
  public AnimationSettings get() {  
    return Preconditions.checkNotNull(
        settingsModule.provideSettings(applicationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnimationSettings> create(
      SettingsModule settingsModule, Provider<Application> applicationProvider) {  
    return new SettingsModule_ProvideSettingsFactory(settingsModule, applicationProvider);
  }
}
