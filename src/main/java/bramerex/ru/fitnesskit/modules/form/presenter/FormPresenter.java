/*
 * Presenter contract for the booking form that ties the form view to the interactor fetching admin
 * e-mails; sendTapped takes the entered phone, name and consent flag.
 */
package bramerex.ru.fitnesskit.modules.form.presenter;

import bramerex.ru.fitnesskit.base.BasePresenter;
import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractor;
import bramerex.ru.fitnesskit.modules.form.view.FormView;

public abstract class FormPresenter extends BasePresenter<FormView, FormInteractor> {

    public FormPresenter(FormInteractor interactor) {
        super(interactor);
    }

    /**
     * Called from the view with raw field text.
     */
    public abstract void sendTapped(String phone, String name, boolean userAgreementAccepted);
}
