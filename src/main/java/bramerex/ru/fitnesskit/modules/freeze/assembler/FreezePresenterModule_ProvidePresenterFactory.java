/*
 * Adapts FreezePresenterModule.providePresenter to a Provider. get() obtains an interactor from
 * its provider, hands it to the module and rejects a null presenter.
 * DaggerFreezePresenterComponent obtains this factory through create(), while
 * proxyProvidePresenter makes the same checked call with an interactor passed in directly.
 */
package bramerex.ru.fitnesskit.modules.freeze.assembler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.modules.freeze.model.interactor.FreezeInteractor;
import bramerex.ru.fitnesskit.modules.freeze.presenter.FreezePresenter;

public final class FreezePresenterModule_ProvidePresenterFactory
    implements Factory<FreezePresenter> {
  private final FreezePresenterModule module;

  private final Provider<FreezeInteractor> interactorProvider;

  public FreezePresenterModule_ProvidePresenterFactory(
      FreezePresenterModule module, Provider<FreezeInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FreezePresenter get() {
    // Nothing is cached here, so each get() builds a new FreezePresenterImpl;
    // DaggerFreezePresenterComponent wraps this factory in DoubleCheck to keep a single one.
    return Preconditions.checkNotNull(
        module.providePresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FreezePresenterModule_ProvidePresenterFactory create(
      FreezePresenterModule module, Provider<FreezeInteractor> interactorProvider) {
    return new FreezePresenterModule_ProvidePresenterFactory(module, interactorProvider);
  }

  public static FreezePresenter proxyProvidePresenter(
      FreezePresenterModule instance, FreezeInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providePresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
