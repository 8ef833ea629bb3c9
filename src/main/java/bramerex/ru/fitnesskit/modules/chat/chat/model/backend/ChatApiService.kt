/*
 * Retrofit interface for the chat backend in which every call is a POST with a JSON-style body
 * object and returns an RxJava Observable. Messages are fetched either by club, for the
 * administrators' chat, or by room. Another call fetches the other party's details. Sending uses
 * the same two routes, and those calls return only a raw ResponseBody, so callers can tell success
 * from failure but get no data back.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.model.backend

import io.reactivex.Observable
import okhttp3.ResponseBody
import bramerex.ru.fitnesskit.modules.chat.chat.model.entity.ChatMessage
import bramerex.ru.fitnesskit.modules.chat.chat.model.entity.ClubIdDto
import bramerex.ru.fitnesskit.modules.chat.chat.model.entity.CompanionInfo
import bramerex.ru.fitnesskit.modules.chat.chat.model.entity.RoomIdDto
import bramerex.ru.fitnesskit.modules.chat.chat.model.entity.SendMessageAdminDto
import bramerex.ru.fitnesskit.modules.chat.chat.model.entity.SendMessageDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Chat calls; message lists come wrapped in Response so a 401 can be told apart.
 */
interface ChatApiService {

    @POST("/chat/get_admin_messages/")
    fun getAdminMessages(@Body clubIdDto: ClubIdDto): Observable<Response<List<ChatMessage>>>

    @POST("/chat/get_messages/")
    fun getMessages(@Body roomIdDto: RoomIdDto): Observable<Response<List<ChatMessage>>>

    @POST("/chat/get_companion_info/")
    fun getCompanionInfo(@Body roomIdDto: RoomIdDto): Observable<CompanionInfo>

    @POST("/chat/send_message_to_admin/")
    fun sendMessageToAdmin(@Body sendMessageAdminDto: SendMessageAdminDto): Observable<ResponseBody>

    @POST("/chat/send_message/")
    fun sendMessage(@Body sendMessageDto: SendMessageDto): Observable<ResponseBody>
}
