package bramerex.ru.fitnesskit.app.club

import io.realm.RealmObject

/**
 * The single row that holds the selected club.
 */
open class SelectedClub(var club: Club? = null) : RealmObject()
