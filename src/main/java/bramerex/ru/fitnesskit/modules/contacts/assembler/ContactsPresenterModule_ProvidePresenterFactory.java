/*
 * Dagger factory that builds a ContactsPresenter by passing an interactor from interactorProvider
 * to the module's providePresenter, and fails with NullPointerException if the module returns
 * null. get() pulls an interactor from the provider and calls the module on each invocation,
 * holding no instance of its own. DaggerContactsPresenterComponent wraps it in DoubleCheck, so the
 * presenter is built once per component.
 */
package bramerex.ru.fitnesskit.modules.contacts.assembler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.modules.contacts.model.interactor.ContactsInteractor;
import bramerex.ru.fitnesskit.modules.contacts.presenter.ContactsPresenter;

public final class ContactsPresenterModule_ProvidePresenterFactory
    implements Factory<ContactsPresenter> {
  private final ContactsPresenterModule module;

  private final Provider<ContactsInteractor> interactorProvider;

  public ContactsPresenterModule_ProvidePresenterFactory(
      ContactsPresenterModule module, Provider<ContactsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ContactsPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContactsPresenterModule_ProvidePresenterFactory create(
      ContactsPresenterModule module, Provider<ContactsInteractor> interactorProvider) {
    return new ContactsPresenterModule_ProvidePresenterFactory(module, interactorProvider);
  }

  /**
   * Builds the presenter directly from a given module and interactor, with the same null check.
   */
  public static ContactsPresenter proxyProvidePresenter(
      ContactsPresenterModule instance, ContactsInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providePresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
