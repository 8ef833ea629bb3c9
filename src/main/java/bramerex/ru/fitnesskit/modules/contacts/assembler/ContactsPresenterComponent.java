/*
 * Dagger component that provides the contacts presenter, is built on the interactor component and
 * can inject a ContactsFragment.
 */
package bramerex.ru.fitnesskit.modules.contacts.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.modules.contacts.presenter.ContactsPresenter;
import bramerex.ru.fitnesskit.modules.contacts.view.ContactsFragment;

@ContactsPresenterScope
@Component(dependencies = ContactsInteractorComponent.class, modules = ContactsPresenterModule.class)
public interface ContactsPresenterComponent {
    ContactsPresenter presenter();
    void inject(ContactsFragment contactsFragment);
}
