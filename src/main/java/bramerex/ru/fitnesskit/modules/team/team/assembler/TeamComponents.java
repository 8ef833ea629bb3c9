/*
 * Caches the team module's two components and builds each one lazily in its getter. presenter()
 * builds on top of interactor(), so it also creates the interactor component when none exists.
 * After a clear method sets a field to null, the next getter call builds a fresh component.
 */
package bramerex.ru.fitnesskit.modules.team.team.assembler;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;

public class TeamComponents {

    private TeamPresenterComponent presenterComponent;

    private TeamInteractorComponent interactorComponent;

    private AppComponent appComponent;

    public TeamComponents(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public void buildTeamPresenterComponent() {
        presenterComponent = DaggerTeamPresenterComponent.builder()
                .teamPresenterModule(new TeamPresenterModule())
                .teamInteractorComponent(interactor())
                .build();
    }

    public void buildTeamInteractorComponent() {
        interactorComponent = DaggerTeamInteractorComponent.builder()
                .teamInteractorModule(new TeamInteractorModule())
                .appComponent(appComponent)
                .build();
    }

    public TeamPresenterComponent presenter() {
        if (this.presenterComponent == null) buildTeamPresenterComponent();
        return this.presenterComponent;
    }

    /**
     * Only the presenter is dropped. The next presenter() reuses the existing interactor
     * component, so the same TeamInteractor instance is kept.
     */
    public void clearPresenter() {
        this.presenterComponent = null;
    }

    public TeamInteractorComponent interactor() {
        if (this.interactorComponent == null) buildTeamInteractorComponent();
        return this.interactorComponent;
    }

    /**
     * A presenter component built earlier still holds the old interactor component.
     */
    public void clearInteractor() {
        this.interactorComponent = null;
    }

}
