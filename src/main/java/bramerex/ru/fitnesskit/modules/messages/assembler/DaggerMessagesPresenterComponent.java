/*
 * Builds the messages presenter on top of a MessagesInteractorComponent. InteractorProvider pulls
 * the interactor from that component, the module factory wraps it in a MessagesPresenter, and
 * DoubleCheck keeps one presenter per component instance. The Builder requires the interactor
 * component, while the presenter module defaults to a new instance.
 */
package bramerex.ru.fitnesskit.modules.messages.assembler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.modules.messages.model.interactor.MessagesInteractor;
import bramerex.ru.fitnesskit.modules.messages.presenter.MessagesPresenter;
import bramerex.ru.fitnesskit.modules.messages.view.MessageFullFragment;
import bramerex.ru.fitnesskit.modules.messages.view.MessagesFragment;

public final class DaggerMessagesPresenterComponent implements MessagesPresenterComponent {
  private InteractorProvider interactorProvider;
  private Provider<MessagesPresenter> providePresenterProvider;

  private DaggerMessagesPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  private void initialize(final Builder builder) {
    this.interactorProvider = new InteractorProvider(builder.messagesInteractorComponent);
    // Because of the caching, presenter() returns the same object for the life of this component,
    // so a fragment that fetches it again sees the state set earlier.
    this.providePresenterProvider = DoubleCheck.provider(MessagesPresenterModule_ProvidePresenterFactory.create(builder.messagesPresenterModule, interactorProvider));
  }

  @Override
  public MessagesPresenter presenter() {
    return providePresenterProvider.get();
  }

  /**
   * Both inject bodies are empty, so calling them sets nothing on the fragment; the presenter has
   * to be fetched through presenter().
   */
  @Override
  public void inject(MessagesFragment messagesFragment) {
  }

  @Override
  public void inject(MessageFullFragment messageFullFragment) {
  }

  public static final class Builder {
    private MessagesPresenterModule messagesPresenterModule;
    private MessagesInteractorComponent messagesInteractorComponent;

    private Builder() {
    }

    public MessagesPresenterComponent build() {
      if (messagesPresenterModule == null) {
        this.messagesPresenterModule = new MessagesPresenterModule();
      }
      // Without an interactor component there is no source for MessagesInteractor, so build()
      // throws IllegalStateException.
      if (messagesInteractorComponent == null) {
        throw new IllegalStateException(MessagesInteractorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessagesPresenterComponent(this);
    }

    public Builder messagesPresenterModule(MessagesPresenterModule messagesPresenterModule) {
      this.messagesPresenterModule = Preconditions.checkNotNull(messagesPresenterModule);
      return this;
    }

    public Builder messagesInteractorComponent(MessagesInteractorComponent messagesInteractorComponent) {
      this.messagesInteractorComponent = Preconditions.checkNotNull(messagesInteractorComponent);
      return this;
    }
  }

  private static class InteractorProvider implements Provider<MessagesInteractor> {
    private final MessagesInteractorComponent messagesInteractorComponent;

    InteractorProvider(MessagesInteractorComponent messagesInteractorComponent) {
      this.messagesInteractorComponent = messagesInteractorComponent;
    }

    @Override
    public MessagesInteractor get() {
      // Delegates on each call to the interactor component, whose interactor() is cached.
      // Presenter components built over the same interactor component therefore share one
      // interactor.
      return Preconditions.checkNotNull(messagesInteractorComponent.interactor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
