/*
 * Creates a TeamInteractor by passing the DB from its provider to
 * TeamInteractorModule.provideTeamInteractor. get() does no caching: each call fetches the DB and
 * builds a new interactor. A single shared instance comes only from a caching wrapper, such as the
 * DoubleCheck the component applies. If the module returns null, this throws NullPointerException
 * with the given message.
 */
package bramerex.ru.fitnesskit.modules.team.team.assembler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor;

@SuppressWarnings("cast")
public final class TeamInteractorModule_ProvideTeamInteractorFactory
    implements Factory<TeamInteractor> {
  private final TeamInteractorModule module;

  private final Provider<DB> dbProvider;

  public TeamInteractorModule_ProvideTeamInteractorFactory(
      TeamInteractorModule module, Provider<DB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TeamInteractor get() {
    return Preconditions.checkNotNull(
        module.provideTeamInteractor(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TeamInteractorModule_ProvideTeamInteractorFactory create(
      TeamInteractorModule module, Provider<DB> dbProvider) {
    return new TeamInteractorModule_ProvideTeamInteractorFactory(module, dbProvider);
  }

  /** Proxies {@link TeamInteractorModule#provideTeamInteractor(DB)}. */
  public static TeamInteractor proxyProvideTeamInteractor(TeamInteractorModule instance, DB db) {
    // Applies the same null check as get(), but takes the DB directly instead of through a
    // provider.
    return Preconditions.checkNotNull(
        instance.provideTeamInteractor(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
