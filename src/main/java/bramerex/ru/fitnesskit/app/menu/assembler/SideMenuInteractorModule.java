/*
 * Supplies the side menu interactor as a SideMenuInteractorImpl built around the app database,
 * under the interactor scope.
 */
package bramerex.ru.fitnesskit.app.menu.assembler;

import dagger.Module;
import dagger.Provides;

import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractor;
import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractorImpl;
import bramerex.ru.fitnesskit.db.DB;

@Module
public class SideMenuInteractorModule {

    /**
     * Scoped, so a component using this module keeps one interactor instead of building a new one
     * per request.
     */
    @SideMenuInteractorScope
    @Provides
    public SideMenuInteractor provideSideMenuInteractor(DB db) {
        return new SideMenuInteractorImpl(db);
    }
}
