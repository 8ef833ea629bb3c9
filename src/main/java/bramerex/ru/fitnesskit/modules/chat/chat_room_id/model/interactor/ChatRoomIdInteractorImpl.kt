/*
 * Asks the server for the chat room tied to a user CRM id and reports the outcome to the
 * interactor output. The id is wrapped in UserCrmIdDto and the request runs on a new thread. The
 * result is delivered on the Android main thread, where the HTTP status decides which output
 * callback fires.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.UserProfileData
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.entity.UserCrmIdDto
import bramerex.ru.fitnesskit.network.ServiceFactory

class ChatRoomIdInteractorImpl(db: DB) : BaseInteractor<ChatRoomIdInteractorOutput>(db), ChatRoomIdInteractor {
    companion object {
        private const val HTTP_CONFLICT = 409
        private const val HTTP_FORBIDDEN = 403
        private const val HTTP_LESSON_NOT_AVAILABLE = 412
        private const val HTTP_NOT_AUTHORIZED = 401
        private const val HTTP_NOT_FOUND = 404
        private const val HTTP_OK = 200
        private const val HTTP_PAYMENT_REQUIRED = 402
    }

    /**
     * A transport failure calls error() before the throwable is logged. A 200 with a missing body
     * still reports success, with room id 0, empty names and user id 0. A 404 maps to
     * user-not-found, and every other status maps to error().
     */
    override fun requestChatRoomId(userCrmId: String) {
        ServiceFactory.getChatRoomIdApiService().getChatRoomId(UserCrmIdDto(userCrmId))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    interactorOutput.error()
                    ErrorHandler().handle(it)
                },
                onNext = {
                    when (it.code()) {
                        HTTP_OK -> interactorOutput.getChatRoomSuccess(
                            it.body()?.roomId ?: 0,
                            UserProfileData(
                                it.body()?.user?.userName ?: "",
                                lastName = it.body()?.user?.lastName ?: "",
                                userId = it.body()?.user?.userId ?: 0
                            ))
                        HTTP_NOT_FOUND -> interactorOutput.getChatErrorUserNotFound()
                        else -> interactorOutput.error()
                    }
                }
            )
    }
}
