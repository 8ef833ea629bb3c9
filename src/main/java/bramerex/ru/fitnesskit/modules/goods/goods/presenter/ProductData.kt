/*
 * Holds one product's fields for the list and detail screens and implements Parcelable so the
 * object can be placed in a Bundle. writeToParcel and createFromParcel must keep the same field
 * order.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.presenter

import android.os.Parcel
import android.os.Parcelable

import bramerex.ru.fitnesskit.modules.goods.goods.model.entity.Product

class ProductData(
    var id: String = "",
    var name: String = "",
    var description: String = "",
    var category: String = "",
    var imageUrl: String = "",
    var price: Float = 0f,
    var bonusPrice: Int = 0
) : Parcelable {

    /**
     * Copies every field of an entity Product into an instance that starts from the default
     * values.
     */
    constructor(product: Product) : this() {
        id = product.id
        name = product.name
        description = product.description
        category = product.category
        imageUrl = product.imageUrl
        price = product.price
        bonusPrice = product.bonusPrice
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the five strings, then price, then bonusPrice. createFromParcel reads them back in
     * this exact order, so a new field must go at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(category)
        parcel.writeString(imageUrl)
        parcel.writeFloat(price)
        parcel.writeInt(bonusPrice)
    }

    companion object CREATOR : Parcelable.Creator<ProductData> {
        override fun createFromParcel(parcel: Parcel): ProductData {
            // Each !! throws if a string slot read back as null.
            return ProductData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProductData?> {
            return arrayOfNulls(size)
        }
    }

}
