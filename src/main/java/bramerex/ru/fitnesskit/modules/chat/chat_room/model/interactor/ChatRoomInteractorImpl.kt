/*
 * Loads the chat room list and reports it to the presenter through interactorOutput. requestData
 * first forwards any client picked in the search-client flow. It then fetches rooms from the
 * network service, maps each response entity into presenter-side data and orders the list. Client
 * builds pin the selected club's admin rooms, or a placeholder room, above the rest; other builds
 * sort all rooms by newest last message. Errors go to ErrorHandler.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.ChatRoomData
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.LastMessageData
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.UserProfileData
import bramerex.ru.fitnesskit.modules.search_client.model.flow_storage.SearchClientFlowStorage
import bramerex.ru.fitnesskit.network.ServiceFactory

class ChatRoomInteractorImpl(db: DB, private val flowStorage: SearchClientFlowStorage? = null) :
        BaseInteractor<ChatRoomInteractorOutput>(db),
        ChatRoomInteractor {

    /**
     * The client id is reported synchronously, before the request starts, so the presenter
     * receives it ahead of the asynchronous room list.
     */
    override fun requestData() {
        val clientId = flowStorage?.client?.crmId
        if (clientId != null) {
            // Clearing the stored client makes the handoff one-shot, so a later requestData does
            // not report the same client again.
            flowStorage?.client = null
            interactorOutput.receivedClientId(clientId)
        }
        // The request runs on a new thread. Because map comes after observeOn, both the mapping
        // and onNext run on the main thread.
        ServiceFactory.getChatRoomApiService()
                .getChatData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.map {
                        ChatRoomData(
                                roomId = it.roomId,
                                userProfile = UserProfileData(
                                        userName
                                        = it.userProfile.userName,
                                        userImage = it.userProfile.userImage,
                                        lastName = it.userProfile.lastName,
                                        userId = it.userProfile.userId,
                                        isAdmin = it.userProfile.isAdmin,
                                        clubId = it.userProfile.clubId
                                ),
                                lastMessage = LastMessageData(
                                        id = it.lastMessage.id,
                                        text = it.lastMessage.text,
                                        userId = it.lastMessage.userId,
                                        date = it.lastMessage.date,
                                        isRead = it.lastMessage.isRead)
                        )
                    }
                }
                .subscribeBy(
                        onError = { ErrorHandler().handle(it) },
                        onNext = {
                            val result = ArrayList<ChatRoomData>()
                            if (Settings.IS_CLIENT_APPLICATION) {
                                result.addAll(prepareRoomsForClient(it))
                            } else {
                                // Newest conversation first; a null lastMessage or date compares
                                // as smallest, so those rooms end up last.
                                result.addAll(it.sortedByDescending { it.lastMessage?.date })
                            }
                            interactorOutput.receivedChatData(result)
                        }
                )
    }

    // Puts the selected club's admin chats first (or a placeholder room for the club), then the rest by latest message.
    private fun prepareRoomsForClient(rooms: List<ChatRoomData>): List<ChatRoomData> {
        val result = ArrayList<ChatRoomData>()
        val clubId = db.selectedClub.club.id

        // A room is pinned only if its user is an admin of this club, and pinned rooms keep the
        // server order. Admins of other clubs are sorted with ordinary users.
        val admin = rooms.filter { it.userProfile.isAdmin && it.userProfile.clubId == clubId }
        val users = rooms
                .filter { !(it.userProfile.isAdmin && it.userProfile.clubId == clubId) }
                .sortedByDescending { it.lastMessage?.date }

        if (admin.isEmpty()) {
            // With no admin room for this club, a placeholder named after the club takes the top
            // slot, with no last message and ChatRoomData defaults for everything else.
            result.add(ChatRoomData(
                    userProfile = UserProfileData(
                            userName = db.selectedClub.club.name),
                    lastMessage = null
            ))
        } else {
            result.addAll(admin)
        }
        result.addAll(users)

        return result
    }
}
