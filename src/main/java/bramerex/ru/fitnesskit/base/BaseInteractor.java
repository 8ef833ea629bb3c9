/*
 * Holds the database handle and the output an interactor reports to; BasePresenter registers
 * itself as that output.
 */
package bramerex.ru.fitnesskit.base;

import bramerex.ru.fitnesskit.db.DB;

public class BaseInteractor<InteractorOutput> {

    protected InteractorOutput interactorOutput;
    protected DB db;

    public BaseInteractor(DB db) {
        this.db = db;
    }

    public void setOutput(InteractorOutput interactorOutput) {
        this.interactorOutput = interactorOutput;
    }
}
