/*
 * Creates MessagesPresenterImpl around the interactor the component supplies. The matching scope
 * annotation gives one presenter per presenter-component instance rather than one per request.
 */
package bramerex.ru.fitnesskit.modules.messages.assembler;

import dagger.Module;
import dagger.Provides;

import bramerex.ru.fitnesskit.modules.messages.model.interactor.MessagesInteractor;
import bramerex.ru.fitnesskit.modules.messages.presenter.MessagesPresenter;
import bramerex.ru.fitnesskit.modules.messages.presenter.MessagesPresenterImpl;

@Module
public class MessagesPresenterModule {

  @Provides @MessagesPresenterScope
  public MessagesPresenter providePresenter(MessagesInteractor interactor) {
    return new MessagesPresenterImpl(interactor);
  }
}
