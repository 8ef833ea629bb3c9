/*
 * Factory for the interactor binding that pulls a DB from its provider and passes it to
 * VKInteractorModule.provideVKInteractor. get does no caching of its own and creates a new
 * interactor on each call. The single instance per component comes from the DoubleCheck wrapper
 * that DaggerVKInteractorComponent puts around this factory.
 */
package bramerex.ru.fitnesskit.modules.news.assembler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.news.model.interactor.VKInteractor;

public final class VKInteractorModule_ProvideVKInteractorFactory implements Factory<VKInteractor> {
  private final VKInteractorModule module;

  private final Provider<DB> dbProvider;

  public VKInteractorModule_ProvideVKInteractorFactory(
      VKInteractorModule module, Provider<DB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Each call fetches the DB again and makes a new interactor, and a null from the module fails
   * with the message below.
   */
  @Override
  public VKInteractor get() {
    return Preconditions.checkNotNull(
        module.provideVKInteractor(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VKInteractorModule_ProvideVKInteractorFactory create(
      VKInteractorModule module, Provider<DB> dbProvider) {
    return new VKInteractorModule_ProvideVKInteractorFactory(module, dbProvider);
  }

  /** Proxies {@link VKInteractorModule#provideVKInteractor(DB)}. */
  public static VKInteractor proxyProvideVKInteractor(VKInteractorModule instance, DB db) {
    // Takes the DB directly instead of a provider and skips any caching, but applies the same null
    // check as get.
    return Preconditions.checkNotNull(
        instance.provideVKInteractor(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
