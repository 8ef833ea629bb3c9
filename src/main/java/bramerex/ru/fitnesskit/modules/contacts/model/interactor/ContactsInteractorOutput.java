package bramerex.ru.fitnesskit.modules.contacts.model.interactor;

import java.util.List;

import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData;

public interface ContactsInteractorOutput {

    void receivedClubsData(List<ClubData> clubsData);

    /**
     * The backend allowed the switch to this club.
     */
    void canChangeClub(ClubData data);

    /**
     * The switch to the chosen club failed; no reason is passed on.
     */
    void requestChangeClubError();
}
