/*
 * Dagger module that creates the contacts presenter around the interactor from the interactor
 * component; because it is scoped, one presenter component keeps returning the same presenter.
 */
package bramerex.ru.fitnesskit.modules.contacts.assembler;

import dagger.Provides;

import bramerex.ru.fitnesskit.modules.contacts.model.interactor.ContactsInteractor;
import bramerex.ru.fitnesskit.modules.contacts.presenter.ContactsPresenter;
import bramerex.ru.fitnesskit.modules.contacts.presenter.ContactsPresenterImpl;

@dagger.Module
public class ContactsPresenterModule {

    @ContactsPresenterScope
    @Provides
    public ContactsPresenter providePresenter(ContactsInteractor interactor) {
        return new ContactsPresenterImpl(interactor);
    }
}
