package bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.backend

import io.reactivex.Observable
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.entity.ChatRoomDto
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.entity.UserCrmIdDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ChatRoomIdApiService {

    /**
     * 200 with the room, 404 when the user does not use the app.
     */
    @POST("/chat/get_room_id/")
    fun getChatRoomId(@Body userCrmIdDto: UserCrmIdDto): Observable<Response<ChatRoomDto>>
}
