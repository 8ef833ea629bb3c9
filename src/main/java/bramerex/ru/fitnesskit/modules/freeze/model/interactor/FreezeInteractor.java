/*
 * Reuses the form interactor's database-backed behaviour for the card-freeze screen, adding
 * nothing beyond passing the DB on.
 */
package bramerex.ru.fitnesskit.modules.freeze.model.interactor;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractorImpl;

public class FreezeInteractor extends FormInteractorImpl {
  public FreezeInteractor(DB db) {
    super(db);
  }
}
