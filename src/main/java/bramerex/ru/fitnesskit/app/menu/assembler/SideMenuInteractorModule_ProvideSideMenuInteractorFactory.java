/*
 * Factory that creates a side menu interactor by pulling a DB from its provider and passing it to
 * the module's provide method. Each get() asks the provider for a DB and the module for a new
 * interactor; caching happens only when the caller wraps this factory, as the interactor component
 * does with DoubleCheck.
 */
package bramerex.ru.fitnesskit.app.menu.assembler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractor;
import bramerex.ru.fitnesskit.db.DB;

public final class SideMenuInteractorModule_ProvideSideMenuInteractorFactory
    implements Factory<SideMenuInteractor> {
  private final SideMenuInteractorModule module;

  private final Provider<DB> dbProvider;

  public SideMenuInteractorModule_ProvideSideMenuInteractorFactory(
      SideMenuInteractorModule module, Provider<DB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SideMenuInteractor get() {
    // A null interactor from the module is turned into an immediate NullPointerException with this
    // message rather than being passed on.
    return Preconditions.checkNotNull(
        module.provideSideMenuInteractor(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SideMenuInteractorModule_ProvideSideMenuInteractorFactory create(
      SideMenuInteractorModule module, Provider<DB> dbProvider) {
    return new SideMenuInteractorModule_ProvideSideMenuInteractorFactory(module, dbProvider);
  }

  /**
   * Same null check as get(), but the caller passes the module and DB directly, with no provider
   * involved.
   */
  public static SideMenuInteractor proxyProvideSideMenuInteractor(
      SideMenuInteractorModule instance, DB db) {
    return Preconditions.checkNotNull(
        instance.provideSideMenuInteractor(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
