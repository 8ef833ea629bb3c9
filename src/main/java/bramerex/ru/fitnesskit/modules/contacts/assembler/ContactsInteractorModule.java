/*
 * Dagger module that builds the contacts interactor around the DB exposed by the app component;
 * the scope annotation makes each component reuse one instance.
 */
package bramerex.ru.fitnesskit.modules.contacts.assembler;

import dagger.Provides;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.contacts.model.interactor.ContactsInteractor;
import bramerex.ru.fitnesskit.modules.contacts.model.interactor.ContactsInteractorImpl;

@dagger.Module
public class ContactsInteractorModule {

    @ContactsInteractorScope
    @Provides
    public ContactsInteractor provideContactsInteractor(DB db) {
        return new ContactsInteractorImpl(db);
    }
}
