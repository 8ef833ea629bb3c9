/*
 * Dagger module that binds FormPresenter to a FormPresenterImpl built on the injected
 * FormInteractor.
 */
package bramerex.ru.fitnesskit.modules.form.assembler;

import dagger.Provides;

import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractor;
import bramerex.ru.fitnesskit.modules.form.presenter.FormPresenter;
import bramerex.ru.fitnesskit.modules.form.presenter.FormPresenterImpl;

@SuppressWarnings("JavaDoc")
@dagger.Module
public class FormPresenterModule {

    /**
     * The scope makes the owning component create one presenter and reuse it.
     */
    @FormPresenterScope
    @Provides
    public FormPresenter providePresenter(FormInteractor interactor) {
        return new FormPresenterImpl(interactor);
    }
}
