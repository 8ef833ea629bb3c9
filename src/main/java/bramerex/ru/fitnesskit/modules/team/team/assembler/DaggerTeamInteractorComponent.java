/*
 * Builds the team interactor graph. The builder takes an AppComponent and an optional
 * TeamInteractorModule, and initialize connects a DB provider to the module's factory. DoubleCheck
 * wraps that factory, so interactor() returns one TeamInteractor per component instance, created
 * on the first call. The DB is taken from the AppComponent only when that first call resolves the
 * factory.
 */
package bramerex.ru.fitnesskit.modules.team.team.assembler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor;

@SuppressWarnings("unchecked")
public final class DaggerTeamInteractorComponent implements TeamInteractorComponent {
  private DbProvider dbProvider;
  private Provider<TeamInteractor> provideTeamInteractorProvider;

  private DaggerTeamInteractorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("cast")
  private void initialize(final Builder builder) {
    // The DB is read from the AppComponent when the factory is resolved, not here, so constructing
    // the component never calls appComponent.db().
    this.dbProvider = new DbProvider(builder.appComponent);
    this.provideTeamInteractorProvider =
        DoubleCheck.provider(
            TeamInteractorModule_ProvideTeamInteractorFactory.create(
                builder.teamInteractorModule, dbProvider));
  }

  @Override
  public TeamInteractor interactor() {
    return provideTeamInteractorProvider.get();
  }

  public static final class Builder {
    private TeamInteractorModule teamInteractorModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a new instance, but the AppComponent has no default. If it
     * is left unset, build() throws IllegalStateException.
     */
    public TeamInteractorComponent build() {
      if (teamInteractorModule == null) {
        this.teamInteractorModule = new TeamInteractorModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeamInteractorComponent(this);
    }

    public Builder teamInteractorModule(TeamInteractorModule teamInteractorModule) {
      this.teamInteractorModule = Preconditions.checkNotNull(teamInteractorModule);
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
      // If the AppComponent returns null for db(), this throws NullPointerException with this
      // message instead of passing null into the interactor.
      return Preconditions.checkNotNull(
          appComponent.db(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
