/*
 * Dagger module that binds FormInteractor to a FormInteractorImpl built on the injected DB.
 */
package bramerex.ru.fitnesskit.modules.form.assembler;

import dagger.Provides;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractor;
import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractorImpl;

@SuppressWarnings("JavaDoc")
@dagger.Module
public class FormInteractorModule {

    /**
     * The scope makes the owning component create this once and reuse it.
     */
    @FormInteractorScope
    @Provides
    public FormInteractor provideFormInteractor(DB db) {
        return new FormInteractorImpl(db);
    }
}
