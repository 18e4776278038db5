/*
 * A factory around DataModule.provideLocalDataManager: get() obtains SharedPreferences from the
 * stored provider and hands them to the module, which wraps them in a SharedPrefsDataManager. Each
 * call builds a new manager, and the component shares one by wrapping this factory in DoubleCheck.
 */
package de.ixribex.lifegoals.dagger.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.ixribex.lifegoals.model.repository.DataManager;
import javax.inject.Provider;

public final class DataModule_ProvideLocalDataManagerFactory 
        implements Factory<DataManager> { 
  private final DataModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataModule_ProvideLocalDataManagerFactory(
      DataModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * The result must be non-null: a null return throws a NullPointerException with the fixed
   * message instead of passing null onward.
   */
  @Override
  public DataManager get() {  
    return Preconditions.checkNotNull(
        module.provideLocalDataManager(sharedPreferencesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManager> create(
      DataModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new DataModule_ProvideLocalDataManagerFactory(module, sharedPreferencesProvider);
  }
}
