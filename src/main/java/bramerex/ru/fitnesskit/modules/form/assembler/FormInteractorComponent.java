/*
 * Dagger component contract that takes its DB from an AppComponent and its bindings from
 * FormInteractorModule, scoped so each component holds one FormInteractor.
 */
package bramerex.ru.fitnesskit.modules.form.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractor;

@SuppressWarnings("JavaDoc")
@FormInteractorScope
@Component(
        dependencies = {AppComponent.class},
        modules = {FormInteractorModule.class}
)
public interface FormInteractorComponent {
    FormInteractor interactor();
}
