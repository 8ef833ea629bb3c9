/*
 * Creates a TeamPresenter by passing the interactor from its provider to
 * TeamPresenterModule.providePresenter. Each get() call asks the provider again and builds a new
 * presenter. DaggerTeamPresenterComponent wraps this factory in DoubleCheck so that only one is
 * kept. If the module returns null, this throws NullPointerException with the given message.
 */
package bramerex.ru.fitnesskit.modules.team.team.assembler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor;
import bramerex.ru.fitnesskit.modules.team.team.presenter.TeamPresenter;

@SuppressWarnings("cast")
public final class TeamPresenterModule_ProvidePresenterFactory implements Factory<TeamPresenter> {
  private final TeamPresenterModule module;

  private final Provider<TeamInteractor> interactorProvider;

  public TeamPresenterModule_ProvidePresenterFactory(
      TeamPresenterModule module, Provider<TeamInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TeamPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TeamPresenterModule_ProvidePresenterFactory create(
      TeamPresenterModule module, Provider<TeamInteractor> interactorProvider) {
    return new TeamPresenterModule_ProvidePresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link TeamPresenterModule#providePresenter(TeamInteractor)}. */
  public static TeamPresenter proxyProvidePresenter(
      TeamPresenterModule instance, TeamInteractor interactor) {
    // Use this when the caller already holds the interactor. It skips the provider but applies the
    // same null check.
    return Preconditions.checkNotNull(
        instance.providePresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
