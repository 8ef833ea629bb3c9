/*
 * Callbacks for the admin e-mail lookup, carrying either the addresses or an error.
 */
package bramerex.ru.fitnesskit.modules.form.model.interactor;

import java.util.List;

public interface FormInteractorOutput {

    void receivedAdminEmails(List<String> emails);

    void requestAdminEmailsError();
}
