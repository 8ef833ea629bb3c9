/*
 * Abstract presenter contract for the contacts screen that pairs a ContactsView with a
 * ContactsInteractor, so the view asks for clubs, reads them back by position and reports each tap
 * with the same position.
 */
package bramerex.ru.fitnesskit.modules.contacts.presenter;

import bramerex.ru.fitnesskit.base.BasePresenter;
import bramerex.ru.fitnesskit.modules.contacts.model.interactor.ContactsInteractor;
import bramerex.ru.fitnesskit.modules.contacts.view.ContactsView;
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData;

public abstract class ContactsPresenter extends BasePresenter<ContactsView, ContactsInteractor> {

    public ContactsPresenter(ContactsInteractor interactor) {
        super(interactor);
    }

    public abstract void requestClubs();

    /**
     * The index arguments here and in the tap methods are positions in the list most recently
     * loaded, and they are valid only from 0 to getClubsCount() minus one.
     */
    public abstract ClubData getClubData(int index);

    public abstract int getClubsCount();

    public abstract int getSelectedClubIndex();

    public abstract void callTapped(int index);

    public abstract void vkTapped(int index);

    public abstract void fbTapped(int index);

    public abstract void instagramTapped(int index);

    public abstract void webTapped(int index);

    public abstract void clubSwitchClicked(int index);
}
