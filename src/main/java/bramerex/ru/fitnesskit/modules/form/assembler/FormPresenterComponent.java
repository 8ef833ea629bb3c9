/*
 * Dagger component contract that takes its FormInteractor from a FormInteractorComponent and
 * exposes one scoped FormPresenter, plus an injection method for FormFragment.
 */
package bramerex.ru.fitnesskit.modules.form.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.modules.form.presenter.FormPresenter;
import bramerex.ru.fitnesskit.modules.form.view.FormFragment;

@SuppressWarnings("JavaDoc")
@FormPresenterScope
@Component(
        dependencies = {FormInteractorComponent.class},
        modules = {FormPresenterModule.class}
)
public interface FormPresenterComponent {
    FormPresenter presenter();
    void inject(FormFragment formFragment);
}
