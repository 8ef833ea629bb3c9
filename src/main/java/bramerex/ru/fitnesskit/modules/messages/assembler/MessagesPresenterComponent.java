/*
 * Presenter component under MessagesPresenterScope. It depends on MessagesInteractorComponent for
 * the interactor, exposes the scoped MessagesPresenter, and declares inject methods for
 * MessagesFragment and MessageFullFragment.
 */
package bramerex.ru.fitnesskit.modules.messages.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.modules.messages.presenter.MessagesPresenter;
import bramerex.ru.fitnesskit.modules.messages.view.MessageFullFragment;
import bramerex.ru.fitnesskit.modules.messages.view.MessagesFragment;

@MessagesPresenterScope
@Component(modules = MessagesPresenterModule.class, dependencies = MessagesInteractorComponent.class)
public interface MessagesPresenterComponent {
  public MessagesPresenter presenter();
  public void inject(MessagesFragment messagesFragment);
  public void inject(MessageFullFragment messageFullFragment);
}
