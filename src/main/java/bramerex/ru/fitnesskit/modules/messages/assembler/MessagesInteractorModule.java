/*
 * Supplies a MessagesInteractorImpl over the given DB. The scope annotation matches the
 * component's, so one component instance hands out a single interactor.
 */
package bramerex.ru.fitnesskit.modules.messages.assembler;

import dagger.Module;
import dagger.Provides;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.messages.model.interactor.MessagesInteractor;
import bramerex.ru.fitnesskit.modules.messages.model.interactor.MessagesInteractorImpl;

@Module
public class MessagesInteractorModule {

  @Provides @MessagesInteractorScope
  public MessagesInteractor provideMessagesInteractor(DB db) {
    return new MessagesInteractorImpl(db);
  }
}
