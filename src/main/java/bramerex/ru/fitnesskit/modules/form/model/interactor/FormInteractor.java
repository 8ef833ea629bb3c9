package bramerex.ru.fitnesskit.modules.form.model.interactor;

import bramerex.ru.fitnesskit.base.BaseInteractor;
import bramerex.ru.fitnesskit.db.DB;

/**
 * Results are delivered through the FormInteractorOutput held by the base class.
 */
public abstract class FormInteractor extends BaseInteractor<FormInteractorOutput> {

    public FormInteractor(DB db) {
        super(db);
    }

    /**
     * The result arrives as receivedAdminEmails or requestAdminEmailsError on the output.
     */
    public abstract void requestAdminEmails();
}
