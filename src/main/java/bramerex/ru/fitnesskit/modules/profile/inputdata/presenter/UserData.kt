/*
 * Mutable holder of profile fields passed between view, presenter and interactor.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata.presenter

class UserData(
        var imageChanged: Boolean = false,
        var image: ByteArray = ByteArray(0),
        var imageUrl: String = "",
        var name: String = "",
        var lastName: String = "",
        var gender: String = "",
        var email: String = "",
        var birthDate: String = "",
        var clubName: String = ""
) {
    /**
     * The trim drops the stray space when a part is empty, e.g. name 'A' with no last name gives
     * 'A'.
     */
    fun getFullName(): String = "$name $lastName".trim()
}
