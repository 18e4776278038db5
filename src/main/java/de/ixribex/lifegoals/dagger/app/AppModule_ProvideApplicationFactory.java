/*
 * A factory that returns the Application stored in an AppModule, and throws a NullPointerException
 * if the module holds null.
 */
package de.ixribex.lifegoals.dagger.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory 
        implements Factory<Application> { 
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * The component does not wrap this in DoubleCheck, but each call still returns the same stored
   * object.
   */
  @Override
  public Application get() {  
    return Preconditions.checkNotNull(
        module.getApplication(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AppModule module) {  
    return new AppModule_ProvideApplicationFactory(module);
  }
}
