/*
 * Reads clubs from the database and stores the user's choice. requestClubs turns each stored club
 * into a ClubData and hands the list to the interactor's output, not back to the caller.
 * selectClub writes the chosen club to the database and then tells the ClubSelectionManager.
 */
package bramerex.ru.fitnesskit.modules.selectclub.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.selectclub.model.ClubSelectionManager
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

class SelectClubInteractorImpl(db: DB, private val clubSelectionManager: ClubSelectionManager) : BaseInteractor<SelectClubInteractorOutput>(db), SelectClubInteractor {

    /**
     * Works synchronously: receiveClubs runs before this call returns. An empty table produces an
     * empty list.
     */
    override fun requestClubs() {
        interactorOutput.receiveClubs(
                db.loadClubs().map {
                    // Some names change here (vkNewsDomain becomes vk, instagramDomain becomes
                    // instagram, website becomes web), and isSelectedClub is left at its default
                    // of false.
                    ClubData(
                            id = it.id,
                            name = it.name,
                            address = it.address,
                            phoneNumberFormatted = it.phoneNumberFormatted,
                            vk = it.vkNewsDomain,
                            instagram = it.instagramDomain,
                            web = it.website,
                            workTime = it.workTime,
                            displayText = it.displayText,
                            latitude = it.latitude,
                            longitude = it.longitude,
                            contactsLineImage = it.contactsLineImage,
                            ofertaUrl = it.ofertaUrl,
                            vkPostHeader = it.vkPostHeader)
                }
        )
    }

    override fun selectClub(id: Int) {
        // The club is found by id and stored as the selected club before the selection manager is
        // told, so the stored choice is already written when that notice goes out.
        val club = db.findClubObject(id)
        db.persistSelectedClub(club)
        clubSelectionManager.setClubSelection()
    }
}
