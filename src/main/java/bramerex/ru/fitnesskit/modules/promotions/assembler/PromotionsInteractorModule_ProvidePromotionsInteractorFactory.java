/*
 * Wraps PromotionsInteractorModule.providePromotionsInteractor as a Factory. get() fetches a DB
 * from the supplied provider and passes it to the module, and the static proxy makes the same call
 * with a DB the caller already has. Neither caches, so each call produces a new interactor.
 */
package bramerex.ru.fitnesskit.modules.promotions.assembler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.promotions.model.interactor.PromotionsInteractor;

public final class PromotionsInteractorModule_ProvidePromotionsInteractorFactory
    implements Factory<PromotionsInteractor> {
  private final PromotionsInteractorModule module;

  private final Provider<DB> dbProvider;

  public PromotionsInteractorModule_ProvidePromotionsInteractorFactory(
      PromotionsInteractorModule module, Provider<DB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PromotionsInteractor get() {
    // The DB provider is queried on every get(), and a null result from the module becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePromotionsInteractor(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PromotionsInteractorModule_ProvidePromotionsInteractorFactory create(
      PromotionsInteractorModule module, Provider<DB> dbProvider) {
    return new PromotionsInteractorModule_ProvidePromotionsInteractorFactory(module, dbProvider);
  }

  public static PromotionsInteractor proxyProvidePromotionsInteractor(
      PromotionsInteractorModule instance, DB db) {
    return Preconditions.checkNotNull(
        instance.providePromotionsInteractor(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
