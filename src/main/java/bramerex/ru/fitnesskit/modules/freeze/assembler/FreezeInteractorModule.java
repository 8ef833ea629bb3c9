/*
 * Supplies a FreezeInteractor built from a DB. The scope annotation makes the component create it
 * once per FreezeInteractorComponent instance.
 */
package bramerex.ru.fitnesskit.modules.freeze.assembler;

import dagger.Provides;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.freeze.model.interactor.FreezeInteractor;

@dagger.Module
public class FreezeInteractorModule {

    @FreezeInteractorScope
    @Provides
    public FreezeInteractor provideFreezeInteractor(DB db) {
        return new FreezeInteractor(db);
    }
}
