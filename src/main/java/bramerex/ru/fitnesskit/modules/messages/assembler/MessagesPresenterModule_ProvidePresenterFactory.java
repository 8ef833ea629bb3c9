/*
 * Turns providePresenter into a Provider. Each get() pulls an interactor from interactorProvider
 * and builds a new presenter through the module, so any caching has to come from the DoubleCheck
 * wrapper the component places around it.
 */
package bramerex.ru.fitnesskit.modules.messages.assembler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.modules.messages.model.interactor.MessagesInteractor;
import bramerex.ru.fitnesskit.modules.messages.presenter.MessagesPresenter;

public final class MessagesPresenterModule_ProvidePresenterFactory implements Factory<MessagesPresenter> {
  private final MessagesPresenterModule module;
  private final Provider<MessagesInteractor> interactorProvider;

  public MessagesPresenterModule_ProvidePresenterFactory(MessagesPresenterModule module, Provider<MessagesInteractor> interactorProvider) { 
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MessagesPresenter get() {
    // The interactor is fetched on every call; through the component's InteractorProvider, that is
    // the interactor component's cached instance. A null from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(module.providePresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MessagesPresenterModule_ProvidePresenterFactory create(MessagesPresenterModule module, Provider<MessagesInteractor> interactorProvider) {
    return new MessagesPresenterModule_ProvidePresenterFactory(module, interactorProvider);
  }

  /**
   * Calls the module directly with a given interactor, bypassing any provider, and applies the
   * same null check.
   */
  public static MessagesPresenter proxyProvidePresenter(MessagesPresenterModule instance, MessagesInteractor interactor) {
    return Preconditions.checkNotNull(instance.providePresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
