/*
 * Dagger component that exposes the contacts interactor, built on the app component and scoped to
 * one interactor per instance.
 */
package bramerex.ru.fitnesskit.modules.contacts.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.modules.contacts.model.interactor.ContactsInteractor;

@ContactsInteractorScope
@Component(dependencies = AppComponent.class, modules = ContactsInteractorModule.class)
public interface ContactsInteractorComponent {
    ContactsInteractor interactor();
}
