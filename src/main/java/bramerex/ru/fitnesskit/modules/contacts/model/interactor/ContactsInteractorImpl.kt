/*
 * Supplies the contacts screen with club data from the local database and handles switching the
 * selected club. Club lists are built from the stored clubs, and the club whose id matches the
 * stored selection is marked. requestToChangeClub asks the server whether a switch is allowed,
 * while changeClub only stores a club from the database as the selected one.
 */
package bramerex.ru.fitnesskit.modules.contacts.model.interactor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.chat.chat.model.entity.ClubIdDto
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData
import bramerex.ru.fitnesskit.network.HttpErrorCodes
import bramerex.ru.fitnesskit.network.ServiceFactory

/** Интерактор модуля [Contacts] */
class ContactsInteractorImpl(db: DB) : ContactsInteractor(db) {
    /**
     * No scheduler is set, so loading, mapping and the output callback all run on the calling
     * thread. An empty club table yields an empty list.
     */
    override fun requestClubs() {
        val clubId = db.getSelectedClub().club.id
        val clubsData = Observable.fromIterable(db.loadClubs())
                .map {
                    val clubData = ClubData(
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
                            isSelectedClub = false,
                            ofertaUrl = it.ofertaUrl,
                            vkPostHeader = it.vkPostHeader
                    )
                    // Flags the club that matches the stored selection. For example, with selected
                    // id 7 and clubs 3 and 7, only the second is marked. Duplicate ids would all
                    // be marked.
                    if (clubData.id == clubId) clubData.isSelectedClub = true
                    clubData
                }
                .toList()

        clubsData.subscribeBy(
                onError = { ErrorHandler().handle(it) }, //handle error
                onSuccess = {
                    interactorOutput.receivedClubsData(it)
                }
        )
    }

    override fun changeClub(id: Int) {
        db.persistSelectedClub(db.findClubObject(id))
    }

    /**
     * The response is held back 500 ms before it reaches the main thread. Only the outcome is
     * reported; the club itself is not persisted here.
     */
    override fun requestToChangeClub(club: ClubData) {
        ServiceFactory.getContactsApiService().changeClub(ClubIdDto(club.id))
                .subscribeOn(Schedulers.newThread())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it) //handle error
                            interactorOutput.requestChangeClubError()
                        },
                        onNext = {
                            when (it.code()) {
                                // Both the success and the not-authorized statuses let the club be
                                // switched. Any other status, or a network failure, reports
                                // requestChangeClubError.
                                HttpErrorCodes.SUCCESS -> interactorOutput.canChangeClub(club)
                                HttpErrorCodes.NOT_AUTHORIZED -> interactorOutput.canChangeClub(club)
                                else -> interactorOutput.requestChangeClubError()
                            }
                        }
                )
    }
}
