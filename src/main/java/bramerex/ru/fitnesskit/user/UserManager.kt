package bramerex.ru.fitnesskit.user

import android.content.Context
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.UserDto

/**
 * Keeps User.instance and the stored UserDto (a single row, id 1) in step.
 */
class UserManager(private val db: DB, private val context: Context) {

    /**
     * Makes sure a UserDto row exists (DB.persistUser updates that row) and loads it into
     * User.instance.
     */
    fun initialize() {
        // The row is created only when none exists, so stored user data survives later calls.
        if (db.loadObjects(UserDto::class.java).isEmpty()) {
            db.persistObject(UserDto())
        }
        // Also runs right after the row is created, loading that row's values into User.instance.
        constructUser()
    }

    fun persistUser() {
        db.persistUser()
    }

    /**
     * Rebuilds User.instance from the stored UserDto.
     */
    fun constructUser() {
        // With no stored row, User.instance is left as it was.
        val dto = db.loadObjects(UserDto::class.java).firstOrNull() ?: return
        // Fields are copied, so changes to User.instance reach storage only through persistUser.
        with(User.instance) {
            name = dto.name
            lastName = dto.lastName
            gender = dto.gender
            imageURL = dto.imageURL
            email = dto.email
            isAuthenticated = dto.isAuthenticated
            role = dto.role
            birthDate = dto.birthDate
        }
    }
}
