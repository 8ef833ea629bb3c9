/*
 * Adapts FreezeInteractorModule.provideFreezeInteractor to a Provider. get() pulls a DB from the
 * given provider, passes it to the module and rejects a null result.
 * DaggerFreezeInteractorComponent obtains this factory through create(), while
 * proxyProvideFreezeInteractor makes the same checked call with a DB passed in directly.
 */
package bramerex.ru.fitnesskit.modules.freeze.assembler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.freeze.model.interactor.FreezeInteractor;

public final class FreezeInteractorModule_ProvideFreezeInteractorFactory
    implements Factory<FreezeInteractor> {
  private final FreezeInteractorModule module;

  private final Provider<DB> dbProvider;

  public FreezeInteractorModule_ProvideFreezeInteractorFactory(
      FreezeInteractorModule module, Provider<DB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public FreezeInteractor get() {
    // Each get() calls the module again and returns a new interactor; single-instance behavior
    // comes only from the DoubleCheck wrapper around this factory.
    return Preconditions.checkNotNull(
        module.provideFreezeInteractor(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FreezeInteractorModule_ProvideFreezeInteractorFactory create(
      FreezeInteractorModule module, Provider<DB> dbProvider) {
    return new FreezeInteractorModule_ProvideFreezeInteractorFactory(module, dbProvider);
  }

  public static FreezeInteractor proxyProvideFreezeInteractor(
      FreezeInteractorModule instance, DB db) {
    return Preconditions.checkNotNull(
        instance.provideFreezeInteractor(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
