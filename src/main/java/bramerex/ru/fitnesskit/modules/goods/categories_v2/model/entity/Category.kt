/*
 * A category node stored in Realm. Gson reads child nodes from child_categories, so one root
 * object holds the whole nested tree and its products.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.model.entity

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import bramerex.ru.fitnesskit.modules.goods.goods.model.entity.Product

open class Category : RealmObject() {

    var category: String = ""

    @SerializedName("child_categories")
    var childCategories: RealmList<Category>? = null

    var products: RealmList<Product>? = null
}
