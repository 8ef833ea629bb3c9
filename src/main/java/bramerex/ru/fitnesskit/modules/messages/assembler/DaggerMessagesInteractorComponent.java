/*
 * Builds the messages interactor from an AppComponent. DbProvider asks that component for the DB,
 * the module factory turns the DB into a MessagesInteractor, and DoubleCheck caches the result, so
 * every interactor() call on one component instance returns the same object. The Builder must
 * receive an AppComponent before build(), while the module is optional and defaults to a new one.
 */
package bramerex.ru.fitnesskit.modules.messages.assembler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.messages.model.interactor.MessagesInteractor;

public final class DaggerMessagesInteractorComponent implements MessagesInteractorComponent {
  private DbProvider dbProvider;
  private Provider<MessagesInteractor> provideMessagesInteractorProvider;

  private DaggerMessagesInteractorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }



  private void initialize(final Builder builder) {
    this.dbProvider = new DbProvider(builder.appComponent);
    // DoubleCheck means provideMessagesInteractor and appComponent.db() run only on the first
    // get(). Without it, each interactor() call would construct a new interactor.
    this.provideMessagesInteractorProvider = DoubleCheck.provider(MessagesInteractorModule_ProvideMessagesInteractorFactory.create(builder.messagesInteractorModule, dbProvider));
  }

  @Override
  public MessagesInteractor interactor() {
    return provideMessagesInteractorProvider.get();
  }

  public static final class Builder {
    private MessagesInteractorModule messagesInteractorModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public MessagesInteractorComponent build() {
      // A missing module is replaced with a default one, but a missing AppComponent throws
      // IllegalStateException, because no DB could be supplied.
      if (messagesInteractorModule == null) {
        this.messagesInteractorModule = new MessagesInteractorModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessagesInteractorComponent(this);
    }

    public Builder messagesInteractorModule(MessagesInteractorModule messagesInteractorModule) {
      // A null argument is rejected here at once, rather than failing later at build().
      this.messagesInteractorModule = Preconditions.checkNotNull(messagesInteractorModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class DbProvider implements Provider<DB> {
    private final AppComponent appComponent;

    DbProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DB get() {
      // If AppComponent.db() returns null, this throws NullPointerException with the message
      // instead of passing null into the interactor.
      return Preconditions.checkNotNull(appComponent.db(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
