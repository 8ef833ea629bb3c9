/*
 * Factory that creates a FormInteractor by calling FormInteractorModule.provideFormInteractor with
 * a DB pulled from the provider. Each get() call fetches the DB and builds a new instance; any
 * caching comes from the DoubleCheck wrapper in the component. The static proxy performs the same
 * call with a DB passed in directly.
 */
package bramerex.ru.fitnesskit.modules.form.assembler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractor;

@SuppressWarnings("JavaDoc")
public final class FormInteractorModule_ProvideFormInteractorFactory
    implements Factory<FormInteractor> {
  private final FormInteractorModule module;

  private final Provider<DB> dbProvider;

  public FormInteractorModule_ProvideFormInteractorFactory(
      FormInteractorModule module, Provider<DB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public FormInteractor get() {
    // A null result throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideFormInteractor(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FormInteractorModule_ProvideFormInteractorFactory create(
      FormInteractorModule module, Provider<DB> dbProvider) {
    return new FormInteractorModule_ProvideFormInteractorFactory(module, dbProvider);
  }

  /** Proxies {@link FormInteractorModule#provideFormInteractor(DB)}. */
  public static FormInteractor proxyProvideFormInteractor(
      FormInteractorModule instance, DB db) {
    // Performs the same null check as get(), but takes the DB as an argument instead of a
    // provider.
    return Preconditions.checkNotNull(
        instance.provideFormInteractor(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
