/*
 * Abstract model layer for the contacts screen, built on a DB, that loads clubs and changes the
 * selected club, either through a request carrying full ClubData or directly by id.
 */
package bramerex.ru.fitnesskit.modules.contacts.model.interactor;

import bramerex.ru.fitnesskit.base.BaseInteractor;
import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData;

public abstract class ContactsInteractor extends BaseInteractor<ContactsInteractorOutput> {

    public ContactsInteractor(DB db) {
        super(db);
    }

    public abstract void requestClubs();

    public abstract void requestToChangeClub(ClubData clubData);

    public abstract void changeClub(int clubId);
}
