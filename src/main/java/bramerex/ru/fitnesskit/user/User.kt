package bramerex.ru.fitnesskit.user

/**
 * The logged-in user, held in memory for the whole process. UserManager fills it from the stored
 * UserDto and DB.persistUser writes it back.
 */
class User {

    var name: String = ""
    var lastName: String = ""
    var gender: String = ""
    var imageURL: String = ""
    var email: String = ""
    var role: String = ""
    var birthDate: String = ""
    var isAuthenticated: Boolean = false

    companion object {
        val instance = User()
    }
}
