/*
 * Dagger factory that builds a ContactsInteractor by passing a DB from dbProvider to the module's
 * provideContactsInteractor and rejecting a null result. get() asks the provider for a DB on every
 * call and caches nothing; reuse depends on the DoubleCheck wrapper the component puts around it.
 */
package bramerex.ru.fitnesskit.modules.contacts.assembler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.contacts.model.interactor.ContactsInteractor;

public final class ContactsInteractorModule_ProvideContactsInteractorFactory
    implements Factory<ContactsInteractor> {
  private final ContactsInteractorModule module;

  private final Provider<DB> dbProvider;

  public ContactsInteractorModule_ProvideContactsInteractorFactory(
      ContactsInteractorModule module, Provider<DB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContactsInteractor get() {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideContactsInteractor(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContactsInteractorModule_ProvideContactsInteractorFactory create(
      ContactsInteractorModule module, Provider<DB> dbProvider) {
    return new ContactsInteractorModule_ProvideContactsInteractorFactory(module, dbProvider);
  }

  /**
   * Applies the same null check for callers that already hold the module and a DB, with no
   * provider involved.
   */
  public static ContactsInteractor proxyProvideContactsInteractor(
      ContactsInteractorModule instance, DB db) {
    return Preconditions.checkNotNull(
        instance.provideContactsInteractor(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
