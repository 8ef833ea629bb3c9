/*
 * Carries one payment's operation type, service, deposit, seller and order ids and price as a
 * Parcelable, so it can pass between Android components.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.model.entity

import android.os.Parcel
import android.os.Parcelable
import bramerex.ru.fitnesskit.modules.payment.OperationType

class Payment(
        val operationType: OperationType,
        val serviceId: String,
        val depositId: String,
        val price: Float,
        val sellerId: String,
        val orderId: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel field for field; the enum is
     * stored by its name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operationType.name)
        parcel.writeString(serviceId)
        parcel.writeString(depositId)
        parcel.writeFloat(price)
        parcel.writeString(sellerId)
        parcel.writeString(orderId)
    }

    /**
     * Named CREATOR because Android looks up a static field with that name to rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            // Reads fields in the same order they were written; an operation type name that is not
            // in OperationType makes valueOf throw.
            return Payment(
                    operationType = OperationType.valueOf(parcel.readString()),
                    serviceId = parcel.readString(),
                    depositId = parcel.readString(),
                    price = parcel.readFloat(),
                    sellerId = parcel.readString(),
                    orderId = parcel.readString())
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }
}
