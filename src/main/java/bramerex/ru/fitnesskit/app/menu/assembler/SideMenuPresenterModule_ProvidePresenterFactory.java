/*
 * Factory that creates a side menu presenter by getting an interactor from its provider and
 * passing it to the module's provide method, rejecting null. Each get() builds a new presenter;
 * the presenter component wraps this factory in DoubleCheck so only one is made per component.
 */
package bramerex.ru.fitnesskit.app.menu.assembler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractor;
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter;

public final class SideMenuPresenterModule_ProvidePresenterFactory
    implements Factory<SideMenuPresenter> {
  private final SideMenuPresenterModule module;

  private final Provider<SideMenuInteractor> interactorProvider;

  public SideMenuPresenterModule_ProvidePresenterFactory(
      SideMenuPresenterModule module, Provider<SideMenuInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SideMenuPresenter get() {
    // The interactor is fetched on every call here; with the memoizing wrapper that happens once,
    // on the first presenter request.
    return Preconditions.checkNotNull(
        module.providePresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SideMenuPresenterModule_ProvidePresenterFactory create(
      SideMenuPresenterModule module, Provider<SideMenuInteractor> interactorProvider) {
    return new SideMenuPresenterModule_ProvidePresenterFactory(module, interactorProvider);
  }

  /**
   * Variant for callers that already hold the module and interactor, applying the same non-null
   * rule as get().
   */
  public static SideMenuPresenter proxyProvidePresenter(
      SideMenuPresenterModule instance, SideMenuInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providePresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
