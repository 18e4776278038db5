/*
 * A factory around DataModule.provideSharedPreferences: each get() fetches the Application from
 * its provider and asks the module for that Application's default preferences. The component
 * builds this factory from the unwrapped Application provider and wraps it in DoubleCheck, so the
 * preferences are looked up once.
 */
package de.ixribex.lifegoals.dagger.app;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataModule_ProvideSharedPreferencesFactory 
        implements Factory<SharedPreferences> { 
  private final DataModule module;
  private final Provider<Application> applicationProvider;

  public DataModule_ProvideSharedPreferencesFactory(
      DataModule module, Provider<Application> applicationProvider) {
    // As in the other factories, these asserts only fire when assertions are enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(applicationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      DataModule module, Provider<Application> applicationProvider) {  
    return new DataModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }
}
