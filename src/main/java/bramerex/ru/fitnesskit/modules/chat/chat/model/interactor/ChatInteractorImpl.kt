/*
 * Loads chat history and companion details from the chat API, and sends messages either to the
 * selected club's administrators or into a numbered room. Each request subscribes on a new thread
 * and delivers results on the Android main thread, reporting back through interactorOutput from
 * the parent class. Both message-list requests pass their responses to requestMessagesSuccess,
 * which maps entries to ChatMessageData or handles an unauthorized reply. Stream errors report an
 * empty list or sendError to the output first, then go to ErrorHandler.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.model.interactor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.chat.chat.model.entity.ChatMessage
import bramerex.ru.fitnesskit.modules.chat.chat.model.entity.ClubIdDto
import bramerex.ru.fitnesskit.modules.chat.chat.model.entity.RoomIdDto
import bramerex.ru.fitnesskit.modules.chat.chat.model.entity.SendMessageAdminDto
import bramerex.ru.fitnesskit.modules.chat.chat.model.entity.SendMessageDto
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.ChatMessageData
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.CompanionInfoData
import bramerex.ru.fitnesskit.network.HttpErrorCodes
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.user.UserManager

import retrofit2.Response

class ChatInteractorImpl(
    db: DB,
    private val userManager: UserManager?
) : ChatInteractor(db) {
    /**
     * Built once at construction from the club selected at that moment, so a later change of
     * db.selectedClub does not reach the admin chat or sendToAdmin.
     */
    val clubIdDto = ClubIdDto(db.selectedClub.club.id)

    override fun getClubName(): String {
        return db.selectedClub.club.name
    }

    override fun requestMessages() {
        // The admin conversation is looked up by club id rather than by room id.
        ServiceFactory.getChatApiService().getAdminMessages(clubIdDto)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    interactorOutput.receivedMessages(arrayListOf())
                    ErrorHandler().handle(it)
                },
                onNext = {
                    requestMessagesSuccess(it)
                }
            )
    }

    /**
     * The DTO is mapped to CompanionInfoData on the background thread. On error only ErrorHandler
     * is called, so the output receives no callback.
     */
    override fun getCompanionInfo(roomId: Int) {
        ServiceFactory.getChatApiService().getCompanionInfo(RoomIdDto(roomId))
            .subscribeOn(Schedulers.newThread())
            .map {companionInfo ->
                CompanionInfoData(
                    companionInfo.name, companionInfo.lastName, companionInfo.phone,
                    companionInfo.email, companionInfo.image, gender = companionInfo.gender,
                    crmId = companionInfo.crmId
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    ErrorHandler().handle(it)
                },
                onNext = {
                    interactorOutput.receivedCompanionInfo(it)
                }
            )
    }

    override fun requestMessages(roomId: Int) {
        ServiceFactory.getChatApiService().getMessages(RoomIdDto(roomId))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    interactorOutput.receivedMessages(arrayListOf())
                    ErrorHandler().handle(it)
                },
                onNext = {
                    requestMessagesSuccess(it)
                }
            )
    }

    /**
     * A successful response with a null body gives an empty list. The not-authorized code logs the
     * user out and calls authFailed without calling receivedMessages. Any other failing code gives
     * an empty list.
     */
    private fun requestMessagesSuccess(response: Response<List<ChatMessage>>) {
        if (response.isSuccessful) {
            val messages = response.body() ?: arrayListOf()
            interactorOutput.receivedMessages(messages.map {
                ChatMessageData(
                    it.text,
                    it.isMyMessage,
                    it.date
                )
            })
        } else {
            if (response.code() == HttpErrorCodes.NOT_AUTHORIZED) {
                // The flag is cleared before persistUser so that the stored user reflects the
                // logged-out state.
                User.instance.setAuthenticated(false)
                // With a null userManager the cleared flag stays in memory only.
                userManager?.persistUser()
                interactorOutput.authFailed()
            } else {
                interactorOutput.receivedMessages(arrayListOf())
            }
        }
    }

    override fun sendToAdmin(text: String) {
        // Success is reported for each emitted value, and only stream errors reach sendError.
        ServiceFactory.getChatApiService().sendMessageToAdmin(SendMessageAdminDto(clubIdDto.clubId, text))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    interactorOutput.sendError()
                    ErrorHandler().handle(it)
                },
                onNext = {
                    interactorOutput.sendSuccess()
                }
            )
    }

    override fun send(text: String, roomId: Int) {
        // SendMessageDto takes the room id first and the text second, which is the reverse of this
        // method's parameter order.
        ServiceFactory.getChatApiService().sendMessage(SendMessageDto(roomId, text))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    interactorOutput.sendError()
                    ErrorHandler().handle(it)
                },
                onNext = {
                    interactorOutput.sendSuccess()
                }
            )
    }
}
