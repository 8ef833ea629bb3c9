/*
 * A product record stored in Realm; the class is open and every field has a default value.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.model.entity

import io.realm.RealmObject

open class Product: RealmObject() {

    var id: String = ""

    var name: String = ""

    var description: String = ""

    var category: String = ""

    var price: Float = 0.0f

    var bonusPrice: Int = 0

    var imageUrl: String = ""

}
