/*
 * Abstract form presenter for the card-freeze screen that adds one entry point, which the view
 * calls with the four raw form values as strings.
 */
package bramerex.ru.fitnesskit.modules.freeze.presenter;

import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractor;
import bramerex.ru.fitnesskit.modules.form.presenter.FormPresenterImpl;

public abstract class FreezePresenter extends FormPresenterImpl {
  public FreezePresenter(FormInteractor interactor) {
    super(interactor);
  }

  public abstract void freezeCardTapped(String phone, String name, String cardNumber, String period);
}
