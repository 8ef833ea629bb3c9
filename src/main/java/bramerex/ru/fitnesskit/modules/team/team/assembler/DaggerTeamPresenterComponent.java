/*
 * Builds the team presenter graph on top of a TeamInteractorComponent. The builder takes that
 * parent component and an optional TeamPresenterModule, and initialize connects an interactor
 * provider to the module's presenter factory. DoubleCheck caches the result, so presenter()
 * returns one TeamPresenter per component instance, built on the first call from the interactor
 * the parent supplies. The parent also caches its interactor, so presenters from components that
 * share one parent share one interactor.
 */
package bramerex.ru.fitnesskit.modules.team.team.assembler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor;
import bramerex.ru.fitnesskit.modules.team.team.presenter.TeamPresenter;
import bramerex.ru.fitnesskit.modules.team.team.view.TeamFragment;

@SuppressWarnings("unchecked")
public final class DaggerTeamPresenterComponent implements TeamPresenterComponent {
  private InteractorProvider interactorProvider;
  private Provider<TeamPresenter> providePresenterProvider;

  private DaggerTeamPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("cast")
  private void initialize(final Builder builder) {
    // This asks the parent component's interactor() at each resolution. The presenter factory
    // resolves it only once, because DoubleCheck wraps that factory.
    this.interactorProvider =
        new InteractorProvider(builder.teamInteractorComponent);
    this.providePresenterProvider =
        DoubleCheck.provider(
            TeamPresenterModule_ProvidePresenterFactory.create(
                builder.teamPresenterModule, interactorProvider));
  }

  @Override
  public TeamPresenter presenter() {
    return providePresenterProvider.get();
  }

  @Override
  public void inject(TeamFragment teamFragment) {}

  public static final class Builder {
    private TeamPresenterModule teamPresenterModule;

    private TeamInteractorComponent teamInteractorComponent;

    private Builder() {}

    public TeamPresenterComponent build() {
      if (teamPresenterModule == null) {
        this.teamPresenterModule = new TeamPresenterModule();
      }
      // The parent component is required, and without it build() throws IllegalStateException. A
      // missing module is replaced by a new instance.
      if (teamInteractorComponent == null) {
        throw new IllegalStateException(
            TeamInteractorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeamPresenterComponent(this);
    }

    public Builder teamPresenterModule(TeamPresenterModule teamPresenterModule) {
      this.teamPresenterModule = Preconditions.checkNotNull(teamPresenterModule);
      return this;
    }

    public Builder teamInteractorComponent(TeamInteractorComponent teamInteractorComponent) {
      this.teamInteractorComponent = Preconditions.checkNotNull(teamInteractorComponent);
      return this;
    }
  }

  private static class InteractorProvider implements Provider<TeamInteractor> {
    private final TeamInteractorComponent teamInteractorComponent;

    InteractorProvider(TeamInteractorComponent teamInteractorComponent) {
      this.teamInteractorComponent = teamInteractorComponent;
    }

    @Override
    public TeamInteractor get() {
      // If the parent component returns a null interactor, this throws NullPointerException with
      // this message.
      return Preconditions.checkNotNull(
          teamInteractorComponent.interactor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
