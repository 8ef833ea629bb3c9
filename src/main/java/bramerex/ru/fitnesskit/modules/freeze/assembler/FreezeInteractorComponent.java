/*
 * Declares a scoped component that exposes one FreezeInteractor, which FreezeInteractorModule
 * builds from the DB supplied by AppComponent; an AppComponent must be set when it is built.
 */
package bramerex.ru.fitnesskit.modules.freeze.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.modules.freeze.model.interactor.FreezeInteractor;

@FreezeInteractorScope
@Component(
        dependencies = {
                AppComponent.class
        },
        modules = {
                FreezeInteractorModule.class
        }
)
public interface FreezeInteractorComponent {
    FreezeInteractor interactor();
}
