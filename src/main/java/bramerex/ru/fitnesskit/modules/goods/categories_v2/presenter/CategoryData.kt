/*
 * A parcelable category tree passed to views and the router. The empty defaults let a node be
 * built from its name alone.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData

@Parcelize
class CategoryData(
        val category: String,
        val childCategories: List<CategoryData> = emptyList(),
        val products: List<ProductData> = emptyList()
) : Parcelable
