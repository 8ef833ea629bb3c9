package bramerex.ru.fitnesskit.modules.form.model.backend;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * E-mail addresses of the club's administrators, who receive the form requests.
 */
public interface AdminEmailsWebDataStore {
    @GET("/clubs/get_admin_emails/{clubId}/")
    Call<List<String>> getAdminEmails(@Path("clubId") int clubId);
}
