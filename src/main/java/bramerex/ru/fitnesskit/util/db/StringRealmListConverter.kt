/*
 * Gson adapter between a JSON array of strings and a RealmList of RealmString, wrapping or
 * unwrapping each element through its value field. Gson uses it only where it is registered for
 * the RealmList<RealmString> type.
 */
package bramerex.ru.fitnesskit.util.db

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.realm.RealmList
import java.lang.reflect.Type

/**
 * Maps a JSON array of strings to a RealmList of RealmString and back.
 */
class StringRealmListConverter : JsonSerializer<RealmList<RealmString>>,
        JsonDeserializer<RealmList<RealmString>> {

    override fun serialize(src: RealmList<RealmString>, typeOfSrc: Type,
                           context: JsonSerializationContext): JsonElement {
        val array = JsonArray()
        src.forEach { array.add(JsonPrimitive(it.value)) }
        return array
    }

    override fun deserialize(json: JsonElement, typeOfT: Type,
                             context: JsonDeserializationContext): RealmList<RealmString> {
        val list = RealmList<RealmString>()
        // A JSON number is read as its text. A value that is not an array, or a null or object
        // element, makes Gson throw.
        json.asJsonArray.forEach { list.add(RealmString(it.asString)) }
        return list
    }
}
