/*
 * User record stored by Realm and filled by Gson from the server's user JSON, with several fields
 * read from snake_case keys.
 */
package bramerex.ru.fitnesskit.modules.profile.login.model.entity

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserDto : RealmObject() {

    @PrimaryKey
    var id: Int
    @SerializedName("image")
    var imageURL: String
    var name: String
    @SerializedName("last_name")
    var lastName : String
    var email: String
    @SerializedName("birth_date")
    var birthDate: String
    @SerializedName("gender")
    var gender: String
    var isAuthenticated : Boolean = false
    var role : String

    /**
     * Kotlin requires each non-null property without an initializer to be set here, so id starts
     * at 1 and the text fields start empty.
     */
    init {
        id = 1
        imageURL = ""
        name = ""
        lastName = ""
        email = ""
        birthDate = ""
        gender = ""
        role = ""
    }
}
