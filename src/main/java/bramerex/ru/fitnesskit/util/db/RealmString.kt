package bramerex.ru.fitnesskit.util.db

import io.realm.RealmObject

/**
 * A string that Realm can keep in a RealmList.
 */
open class RealmString(var value: String = "") : RealmObject()
