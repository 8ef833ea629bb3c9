/*
 * Holds the details of one item being paid for and carries them between screens as a Parcelable.
 * writeToParcel writes the operation type by its enum name, then the strings and the price in
 * declaration order. CREATOR reads them back in that same order, so the two sequences must always
 * change together.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter

import android.os.Parcel
import android.os.Parcelable

import bramerex.ru.fitnesskit.modules.payment.OperationType

class PrePaymentData(val operationType: OperationType, val itemName: String, val itemDescription: String,
                     val serviceId: String, val price: Float, val sellerId: String, val orderId: String): Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operationType.name)
        parcel.writeString(itemName)
        parcel.writeString(itemDescription)
        parcel.writeString(serviceId)
        parcel.writeFloat(price)
        parcel.writeString(sellerId)
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrePaymentData> {
        override fun createFromParcel(source: Parcel): PrePaymentData {
            // The read order mirrors writeToParcel exactly: name, description, service id, price,
            // seller id, order id.
            return PrePaymentData(OperationType.valueOf(source.readString()), source.readString(),
                    source.readString(), source.readString(), source.readFloat(), source.readString(),
                    source.readString())
        }

        override fun newArray(size: Int): Array<PrePaymentData?> {
            return arrayOfNulls(size)
        }
    }
}
