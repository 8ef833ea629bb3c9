/*
 * Chat message stored in Realm and mapped by Gson, where the JSON key is_my_message feeds
 * isMyMessage.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.model.entity

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

import java.util.Date

/**
 * Realm needs an open class and a no-argument constructor, and the all-default parameters supply
 * it.
 */
open class ChatMessage (var text: String = "",
                        var user: Int = 0,
                        var date: Date = Date(),
                        var room: String = "",
                        @SerializedName("is_my_message")
                        var isMyMessage: Boolean = false): RealmObject(){

}
