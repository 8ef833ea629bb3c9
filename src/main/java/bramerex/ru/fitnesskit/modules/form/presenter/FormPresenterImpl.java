/*
 * Validates the booking form, then fetches the club's admin addresses and opens a mail composer
 * addressed to them. sendTapped shows an alert when the phone or name is empty or consent is
 * missing. Otherwise it shows progress, stores both fields and asks the interactor for the
 * addresses. The reply arrives in receivedAdminEmails, which rebuilds the recipient list, lets a
 * subclass add more and builds the mail from the stored fields. A failed lookup only hides
 * progress and shows the common error.
 */
package bramerex.ru.fitnesskit.modules.form.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractor;
import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractorOutput;

/**
 * Sends the filled form by e-mail to the club's administrators. Subclasses change the subject and
 * the text through getTheme and getEmailText.
 */
public class FormPresenterImpl extends FormPresenter implements FormInteractorOutput {

    /**
     * These fields are kept between sendTapped and the asynchronous reply because getEmailText
     * reads them when the mail is built.
     */
    protected String phone, clientName;
    /**
     * Recipients: the admin addresses from the backend plus whatever additionalEmailes adds.
     */
    protected List<String> emails = new ArrayList<>();

    public FormPresenterImpl(FormInteractor interactor) {
        super(interactor);
    }

    @Override
    public void sendTapped(String phone, String name, boolean userAgreementAccepted) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(name)) {
            view.showAlert("Что-то пошло не так", "Заполните все поля");
            return;
        }
        if (!userAgreementAccepted) {
            view.showAlert("Что-то пошло не так", "Подтвердите согласие на обработку персональных данных");
            return;
        }

        view.showProgressBar();
        this.phone = phone;
        this.clientName = name;

        interactor.requestAdminEmails();
    }

    @Override
    public void receivedAdminEmails(List<String> adminEmails) {
        // The list is cleared first so that a second send does not repeat the previous recipients.
        emails.clear();
        if (adminEmails != null) {
            emails.addAll(adminEmails);
        }
        additionalEmailes();

        // The view may have been detached while the request ran; in that case no mail starts,
        // though the recipients are still updated.
        if (view != null) {
            view.hideProgressBar();
            sendEmail();
        }
    }

    @Override
    public void requestAdminEmailsError() {
        if (view != null) {
            view.hideProgressBar();
            view.showCommonErrorMessage();
        }
    }

    private void sendEmail() {
        // ACTION_SENDTO with a mailto: URI limits the chooser to e-mail apps, and the recipients
        // go into EXTRA_EMAIL as an array.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, emails.toArray(new String[0]));
        intent.putExtra(Intent.EXTRA_SUBJECT, getTheme());
        intent.putExtra(Intent.EXTRA_TEXT, getEmailText());
        view.start(Intent.createChooser(intent, getTheme()));
    }

    /**
     * Hook for adding recipients besides the club's administrators.
     */
    protected void additionalEmailes() {

    }

    protected String getTheme() {
        return "Заявка на запись";
    }

    protected String getEmailText() {
        return "Пользователь мобильного приложения только что заполнил форму записи." +
                "\n\n" +
                "Клиент: " + clientName +
                "\n" +
                "Телефон: " + phone +
                "\n\n" +
                "Он ждёт Вашего звонка.\n" +
                "\n" +
                "С наилучшими пожеланиями,\n" +
                "команда FitnessKit";
    }
}
