package com.obralix.blockcallsms.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

/**
 * Supplies the app-wide extras map from AppModule; each get() asks the module for a new map, so
 * sharing one map is left to the scoping around this factory.
 */
public final class AppModule_ProvideExtrasFactory implements Factory<Map<String, Object>> {
  private final AppModule module;

  /**
   * The module is stored as given and only called when get() runs, so a null module fails there.
   */
  public AppModule_ProvideExtrasFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Map<String, Object> get() {
    // A null map from the module fails here with this message, before any injection site receives
    // it.
    return Preconditions.checkNotNull(
        module.provideExtras(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Map<String, Object>> create(AppModule module) {
    return new AppModule_ProvideExtrasFactory(module);
  }
}
