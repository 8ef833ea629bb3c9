/*
 * Facebook post entity whose created_time and full_picture JSON keys map to date and fullPicture
 * through @SerializedName.
 */
package bramerex.ru.fitnesskit.modules.news.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

class FBPost (var id: String = "",
              @SerializedName ("created_time") var date: Date = Date(),
              var message: String = "",
              var story: String = "",
              @SerializedName ("full_picture") var fullPicture: String = "",
              var picture: String = "",
              var link: String = ""
) {
    fun getText(): String {
        // Falls back to story when message is empty, so a post with neither gives "".
        return if (message.length > 0) message else story
    }
    fun getImage(): Image {
        // Prefers the full-size picture over the small one; both sizes are set to 0.
        return if (fullPicture.length > 0) Image(fullPicture, 0, 0) else Image(picture, 0, 0)
    }
}
