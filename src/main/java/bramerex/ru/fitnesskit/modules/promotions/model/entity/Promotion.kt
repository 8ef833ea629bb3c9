package bramerex.ru.fitnesskit.modules.promotions.model.entity

import io.realm.RealmObject

/**
 * A promotion of the club, as sent by the backend and cached in Realm.
 */
open class Promotion(
        var title: String = "",
        var description: String = "",
        var imageUrl: String = "",
        var url: String = ""
) : RealmObject()
