/*
 * Presents the club list and turns user taps into Android intents or club changes. Club data flows
 * from the interactor into receivedClubsData, which replaces the cached list and pushes it to the
 * view. Every index-based method reads from that same cached list, so indexes must come from the
 * latest update. A club switch goes to the interactor either through a request, when the user is
 * authenticated, or directly. Both paths end with a fresh requestClubs, so the view is redrawn
 * with the new selection.
 */
package bramerex.ru.fitnesskit.modules.contacts.presenter;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import bramerex.ru.fitnesskit.modules.contacts.model.interactor.ContactsInteractor;
import bramerex.ru.fitnesskit.modules.contacts.model.interactor.ContactsInteractorOutput;
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData;
import bramerex.ru.fitnesskit.user.User;

public class ContactsPresenterImpl extends ContactsPresenter implements ContactsInteractorOutput {

    private ContactsInteractor interactor;
    /**
     * Starts empty, so getClubData throws IndexOutOfBoundsException until the first
     * receivedClubsData call.
     */
    private List<ClubData> clubs = new ArrayList<>();

    public ContactsPresenterImpl(ContactsInteractor interactor) {
        super(interactor);
        this.interactor = interactor;
    }

    @Override
    public void requestClubs() {
        interactor.requestClubs();
    }

    @Override
    public ClubData getClubData(int index) {
        return clubs.get(index);
    }

    @Override
    public int getSelectedClubIndex() {
        // Linear scan that returns the first club flagged as selected. If none is flagged, or the
        // list is empty, it returns 0, which is not a valid index for getClubData when the list is
        // empty.
        for (int i = 0; i < clubs.size(); i++) {
            if (clubs.get(i).isSelectedClub()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getClubsCount() {
        return clubs.size();
    }

    @Override
    public void callTapped(int index) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call; the
        // formatted number is appended after the tel: scheme.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + clubs.get(index).getPhoneNumberFormatted()));
        view.start(intent);
    }

    @Override
    public void vkTapped(int index) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://vk.com/" + clubs.get(index).getVk()));
        view.start(intent);
    }

    @Override
    public void fbTapped(int index) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.facebook.com/" + clubs.get(index).getVk()));
        view.start(intent);
    }

    @Override
    public void instagramTapped(int index){
        // The stored value is parsed as it stands, with no base address added, so it has to be a
        // complete URI including its scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(clubs.get(index).getInstagram()));
        view.start(intent);
    }

    @Override
    public void webTapped(int index) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(clubs.get(index).getWeb()));
        view.start(intent);
    }

    @Override
    public void clubSwitchClicked(int index){
        // Authenticated users need the interactor to approve the switch first: the progress bar
        // stays up until canChangeClub or requestChangeClubError arrives. Other users switch at
        // once.
        if (User.Companion.getInstance().isAuthenticated()) {
            view.showProgressBar();
            interactor.requestToChangeClub(clubs.get(index));
        } else {
            changeClub(clubs.get(index).getId());
        }
    }

    /**
     * Reloading right after the change makes the next receivedClubsData carry the new selection
     * flag, so getSelectedClubIndex moves to the chosen club.
     */
    private void changeClub(int clubId) {
        interactor.changeClub(clubId);
        interactor.requestClubs();
    }

    @Override
    public void receivedClubsData(List<ClubData> clubsData) {
        // Clearing and refilling keeps the same list instance, so the view receives the same list
        // object on every update.
        clubs.clear();
        clubs.addAll(clubsData);
        view.updateView(clubs);
    }

    @Override
    public void canChangeClub(ClubData data) {
        // With no view attached the approval is ignored completely, so the progress bar is not
        // touched and the club is not changed.
        if (view != null) {
            view.hideProgressBar();
            changeClub(data.getId());
        }
    }


    @Override
    public void requestChangeClubError() {
        // After showing the error, the clubs are reloaded so the view shows the selection that is
        // actually in effect.
        if (view != null) {
            view.hideProgressBar();
            view.showCommonErrorMessage();
            interactor.requestClubs();
        }
    }
}
