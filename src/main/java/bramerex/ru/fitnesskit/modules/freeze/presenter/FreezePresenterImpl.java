/*
 * Checks the freeze form, stores its values in presenter fields, shows progress and asks the
 * interactor for admin emails. getTheme and getEmailText supply the subject and body of the freeze
 * request, and the body reads the fields set in freezeCardTapped. Those fields are assigned before
 * requestAdminEmails is called.
 */
package bramerex.ru.fitnesskit.modules.freeze.presenter;

import android.text.TextUtils;

import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractor;

public class FreezePresenterImpl extends FreezePresenter {
  private String period, cardNumber;

  public FreezePresenterImpl(FormInteractor interactor) {
    super(interactor);
  }

  @Override
  public void freezeCardTapped(String phone, String name, String cardNumber, String period) {
    // Only phone, name and card number are checked, and period is not. A null or empty value shows
    // an alert and returns before the progress bar appears or any field changes.
    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(name) || TextUtils.isEmpty(cardNumber)) {
      view.showAlert("Что-то пошло не так", "Заполните все поля");
      return;
    }

    view.showProgressBar();
    // phone and clientName are inherited fields, while period and cardNumber belong to this class;
    // getEmailText reads all four.
    this.phone = phone;
    this.clientName = name;
    this.period = period;
    this.cardNumber = cardNumber;

    interactor.requestAdminEmails();
  }

  /**
   * Left empty, so this screen adds no addresses of its own.
   */
  @Override
  protected void additionalEmailes() {

  }

  @Override
  protected String getTheme() {
    return "Заявка на заморозку карты";
  }

  @Override
  protected String getEmailText() {
    // Example: with name A, card 123 and period 14, the body includes "Клиент: A", "Номер карты:
    // 123" and "Продолжительность заморозки: 14 дней", with the phone shown exactly as typed.
    return "Пользователь мобильного приложения только что заполнил форму заморозки клубной карты." +
            "\n\n" +
            "Клиент: " + clientName +
            "\n" +
            "Телефон: " + phone +
            "\n" +
            "Номер карты: " + cardNumber +
            "\n" +
            "Продолжительность заморозки: " + period +
            " дней" +
            "\n\n" +
            "Он ждёт Вашего подтверждения.\n" +
            "\n" +
            "С наилучшими пожеланиями,\n" +
            "команда FitnessKit";
  }
}
