/*
 * Factory for the presenter binding that pulls an interactor from its provider and passes it to
 * VKPresenterModule.providePresenter. get itself creates a new presenter on each call.
 * DaggerVKPresenterComponent wraps the factory in DoubleCheck, so only the first call reaches this
 * code for each component.
 */
package bramerex.ru.fitnesskit.modules.news.assembler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.modules.news.model.interactor.VKInteractor;
import bramerex.ru.fitnesskit.modules.news.presenter.VKPresenter;

public final class VKPresenterModule_ProvidePresenterFactory implements Factory<VKPresenter> {
  private final VKPresenterModule module;

  private final Provider<VKInteractor> interactorProvider;

  public VKPresenterModule_ProvidePresenterFactory(
      VKPresenterModule module, Provider<VKInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Asks interactorProvider on each call; a null presenter from the module fails with the message
   * below.
   */
  @Override
  public VKPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VKPresenterModule_ProvidePresenterFactory create(
      VKPresenterModule module, Provider<VKInteractor> interactorProvider) {
    return new VKPresenterModule_ProvidePresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link VKPresenterModule#providePresenter(VKInteractor)}. */
  public static VKPresenter proxyProvidePresenter(
      VKPresenterModule instance, VKInteractor interactor) {
    // Calls the module with an interactor passed in directly, bypassing any provider, and applies
    // the same null check as get.
    return Preconditions.checkNotNull(
        instance.providePresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
