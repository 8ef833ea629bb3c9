/*
 * Factory that creates a FormPresenter by calling FormPresenterModule.providePresenter with an
 * interactor taken from the provider. Every get() builds a new presenter, so reuse depends on the
 * component wrapping this factory in DoubleCheck. The static proxy does the same with an
 * interactor passed directly.
 */
package bramerex.ru.fitnesskit.modules.form.assembler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractor;
import bramerex.ru.fitnesskit.modules.form.presenter.FormPresenter;

@SuppressWarnings("JavaDoc")
public final class FormPresenterModule_ProvidePresenterFactory implements Factory<FormPresenter> {
  private final FormPresenterModule module;

  private final Provider<FormInteractor> interactorProvider;

  public FormPresenterModule_ProvidePresenterFactory(
      FormPresenterModule module, Provider<FormInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FormPresenter get() {
    // A null presenter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FormPresenterModule_ProvidePresenterFactory create(
      FormPresenterModule module, Provider<FormInteractor> interactorProvider) {
    return new FormPresenterModule_ProvidePresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link FormPresenterModule#providePresenter(FormInteractor)}. */
  public static FormPresenter proxyProvidePresenter(
      FormPresenterModule instance, FormInteractor interactor) {
    // Same null check as get(), used when the caller already has the interactor.
    return Preconditions.checkNotNull(
        instance.providePresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
