package bramerex.ru.fitnesskit.app.menu.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.messages.model.entity.Message
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User

class SideMenuInteractorImpl(db: DB) : SideMenuInteractor(db) {

    /**
     * Notifications are counted in the local store; chats are asked from the backend, and only
     * for a signed-in user.
     */
    override fun requestUnreadMessages() {
        val unreadNotifications = db.findObjects(Message::class.java, "isRead", false).count { !it.isDeleted }
        interactorOutput.receivedUnreadNotificationsCount(unreadNotifications)

        if (!User.instance.isAuthenticated) {
            interactorOutput.receivedUnreadChatsCount(0)
            return
        }
        ServiceFactory.getChatRoomApiService()
                .getChatData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { ErrorHandler().handle(it) },
                        onNext = { rooms ->
                            // A room is unread when its last message came from the companion and
                            // is not read yet.
                            val unreadChats = rooms.count { !it.lastMessage.isRead && it.lastMessage.userId == it.userProfile.userId }
                            interactorOutput?.receivedUnreadChatsCount(unreadChats)
                        }
                )
    }
}
