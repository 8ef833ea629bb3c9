/*
 * Wraps PromotionsPresenterModule.providePresenter as a Factory. get() resolves both dependencies
 * from their providers and passes them to the module, create() builds the factory, and the static
 * proxy calls the module with values the caller already holds. Nothing is cached here, so a caller
 * that wants one shared presenter must wrap this factory, as the presenter component does with
 * DoubleCheck.
 */
package bramerex.ru.fitnesskit.modules.promotions.assembler;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.modules.promotions.model.interactor.PromotionsInteractor;
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionsPresenter;

public final class PromotionsPresenterModule_ProvidePresenterFactory
    implements Factory<PromotionsPresenter> {
  private final PromotionsPresenterModule module;

  private final Provider<PromotionsInteractor> interactorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PromotionsPresenterModule_ProvidePresenterFactory(
      PromotionsPresenterModule module,
      Provider<PromotionsInteractor> interactorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PromotionsPresenter get() {
    // Both providers are called on every get(), the interactor first and then the preferences, and
    // a null presenter from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePresenter(interactorProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PromotionsPresenterModule_ProvidePresenterFactory create(
      PromotionsPresenterModule module,
      Provider<PromotionsInteractor> interactorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PromotionsPresenterModule_ProvidePresenterFactory(
        module, interactorProvider, sharedPreferencesProvider);
  }

  public static PromotionsPresenter proxyProvidePresenter(
      PromotionsPresenterModule instance,
      PromotionsInteractor interactor,
      SharedPreferences sharedPreferences) {
    // Applies the same null check as get(), but uses the given values and touches no provider.
    return Preconditions.checkNotNull(
        instance.providePresenter(interactor, sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
