/*
 * Retrofit declarations for one GET path: one returns a Call of Realm Message entities, the other
 * an RxJava Observable of MessageDto items.
 */
package bramerex.ru.fitnesskit.modules.messages.model.backend;

import io.reactivex.Observable;

import java.util.List;

import bramerex.ru.fitnesskit.modules.messages.model.entity.Message;
import bramerex.ru.fitnesskit.modules.messages.model.entity.MessageDto;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MessagesWebDataStore {

    @GET("/notifications/get_messages/")
    Call<List<Message>> getMessages();

    @GET("/notifications/get_messages/")
    Observable<List<MessageDto>> getMessagesV2();
}
