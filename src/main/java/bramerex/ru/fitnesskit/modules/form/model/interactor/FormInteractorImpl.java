/*
 * Fetches the admin e-mail list for the club stored as selected in the local database and hands
 * either the list or a failure to the interactor output. The request runs asynchronously through
 * Retrofit's enqueue. The base callback's own handling runs before the output is told.
 */
package bramerex.ru.fitnesskit.modules.form.model.interactor;

import java.util.List;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.network.BaseCallback;
import bramerex.ru.fitnesskit.network.ServiceFactory;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Asks the backend for the selected club's admin e-mails.
 */
public class FormInteractorImpl extends FormInteractor {

    public FormInteractorImpl(DB db) {
        super(db);
    }

    @Override
    public void requestAdminEmails() {
        int clubId = db.getSelectedClub().getClub().id;
        ServiceFactory.getAdminEmailsWebDataStore().getAdminEmails(clubId).enqueue(new BaseCallback<List<String>>() {
            @Override
            protected void onSuccess(Call<List<String>> call, Response<List<String>> response) {
                super.onSuccess(call, response);
                // The body may be null; receivedAdminEmails treats that as an empty list.
                interactorOutput.receivedAdminEmails(response.body());
            }

            @Override
            protected void onError(Call<List<String>> call) {
                super.onError(call);
                interactorOutput.requestAdminEmailsError();
            }
        });
    }
}
