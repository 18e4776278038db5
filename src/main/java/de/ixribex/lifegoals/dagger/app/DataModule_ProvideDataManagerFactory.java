/*
 * Turns DataModule.provideDataManager into a Factory. The constructor stores the module and the
 * Gson and DataManager providers, and get() pulls one of each and builds a GoalListRepository from
 * them. A null result becomes a NullPointerException with a fixed message. The component passes
 * DoubleCheck-wrapped providers, so these nested get() calls return shared Gson and DataManager
 * objects.
 */
package de.ixribex.lifegoals.dagger.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.ixribex.lifegoals.model.repository.DataManager;
import de.ixribex.lifegoals.model.repository.GoalListRepository;
import javax.inject.Provider;

public final class DataModule_ProvideDataManagerFactory 
        implements Factory<GoalListRepository> { 
  private final DataModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<DataManager> localDataManagerProvider;

  public DataModule_ProvideDataManagerFactory(
      DataModule module, 
      Provider<Gson> gsonProvider, 
      Provider<DataManager> localDataManagerProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert localDataManagerProvider != null;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  /**
   * Fetches Gson first, then the DataManager; with the component's providers, the DataManager in
   * turn resolves SharedPreferences and then the Application.
   */
  @Override
  public GoalListRepository get() {  
    return Preconditions.checkNotNull(
        module.provideDataManager(gsonProvider.get(), localDataManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoalListRepository> create(
      DataModule module, 
      Provider<Gson> gsonProvider, 
      Provider<DataManager> localDataManagerProvider) {  
    return new DataModule_ProvideDataManagerFactory(module, gsonProvider, localDataManagerProvider);
  }
}
