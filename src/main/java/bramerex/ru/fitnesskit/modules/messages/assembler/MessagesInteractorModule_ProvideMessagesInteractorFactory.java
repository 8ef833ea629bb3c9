/*
 * Adapts provideMessagesInteractor to the Provider interface: get() fetches a DB from dbProvider
 * and calls the module. On its own it creates a new interactor on every call; the component's
 * DoubleCheck wrapper supplies the caching.
 */
package bramerex.ru.fitnesskit.modules.messages.assembler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.messages.model.interactor.MessagesInteractor;

public final class MessagesInteractorModule_ProvideMessagesInteractorFactory implements Factory<MessagesInteractor> {
  private final MessagesInteractorModule module;
  private final Provider<DB> dbProvider;

  public MessagesInteractorModule_ProvideMessagesInteractorFactory(MessagesInteractorModule module, Provider<DB> dbProvider) { 
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MessagesInteractor get() {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(module.provideMessagesInteractor(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MessagesInteractorModule_ProvideMessagesInteractorFactory create(MessagesInteractorModule module, Provider<DB> dbProvider) {
    return new MessagesInteractorModule_ProvideMessagesInteractorFactory(module, dbProvider);
  }

  /**
   * Static path that calls the module with a DB already in hand, skipping dbProvider, and applies
   * the same null check.
   */
  public static MessagesInteractor proxyProvideMessagesInteractor(MessagesInteractorModule instance, DB db) {
    return Preconditions.checkNotNull(instance.provideMessagesInteractor(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
