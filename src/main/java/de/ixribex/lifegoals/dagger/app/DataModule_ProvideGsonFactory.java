/*
 * A factory that calls DataModule.provideGson on each get(), creating a new Gson every time unless
 * the caller caches it, as the component does with DoubleCheck.
 */
package de.ixribex.lifegoals.dagger.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideGsonFactory implements Factory<Gson> { 
  private final DataModule module;

  public DataModule_ProvideGsonFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {  
    return Preconditions.checkNotNull(
        module.provideGson(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(DataModule module) {  
    return new DataModule_ProvideGsonFactory(module);
  }
}
