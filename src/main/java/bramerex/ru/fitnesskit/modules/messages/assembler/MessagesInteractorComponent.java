/*
 * Component contract under MessagesInteractorScope that needs an AppComponent for the DB and
 * exposes one MessagesInteractor from MessagesInteractorModule.
 */
package bramerex.ru.fitnesskit.modules.messages.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.modules.messages.model.interactor.MessagesInteractor;

@MessagesInteractorScope
@Component(modules = MessagesInteractorModule.class, dependencies = AppComponent.class)
public interface MessagesInteractorComponent {
  MessagesInteractor interactor();
}
