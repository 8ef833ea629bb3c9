/*
 * Holds the messages interactor and presenter components and builds each one lazily on first
 * request. The presenter component is built over interactor(), so asking for the presenter first
 * also builds the interactor component. Clearing a field only drops the reference, and the next
 * getter call builds a fresh component.
 */
package bramerex.ru.fitnesskit.modules.messages.assembler;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;

public class MessagesComponents {

  private MessagesInteractorComponent interactorComponent;
  private MessagesPresenterComponent presenterComponent;
  private AppComponent appComponent;

  public MessagesComponents(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public void buildMessagesPresenterComponent() {
    presenterComponent = DaggerMessagesPresenterComponent.builder()
            .messagesPresenterModule(new MessagesPresenterModule())
            .messagesInteractorComponent(interactor())
            .build();
  }

  public void buildMessagesInteractorComponent() {
    interactorComponent = DaggerMessagesInteractorComponent.builder()
            .messagesInteractorModule(new MessagesInteractorModule())
            .appComponent(appComponent)
            .build();
  }

  public MessagesPresenterComponent presenter() {
    if (presenterComponent == null) {
      buildMessagesPresenterComponent();
    }
    return presenterComponent;
  }

  /**
   * Clearing only the presenter keeps the cached interactor, so a rebuilt presenter reuses it.
   * Clearing only the interactor leaves an existing presenter component on the old one.
   */
  public void clearPresenter() {
    presenterComponent = null;
  }

  public MessagesInteractorComponent interactor() {
    if (interactorComponent == null) {
      buildMessagesInteractorComponent();
    }
    return interactorComponent;
  }

  public void clearInteractor() {
    interactorComponent = null;
  }
}
