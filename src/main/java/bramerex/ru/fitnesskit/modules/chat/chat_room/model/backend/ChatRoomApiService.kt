/*
 * Retrofit interface that fetches the chat room list with one GET request.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.model.backend

import io.reactivex.Observable
import bramerex.ru.fitnesskit.modules.chat.chat_room.model.entity.ChatRoom
import retrofit2.http.GET

interface ChatRoomApiService {

    @GET("/chat/get_rooms/")
    fun getChatData(): Observable<List<ChatRoom>>
}
