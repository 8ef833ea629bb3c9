/*
 * Holds one client returned by the search, filled from JSON, where Gson maps last_name and crm_id
 * onto the camel-case fields. It is Parcelable so it can travel inside a Bundle or inside a
 * parcelled flow storage.
 */
package bramerex.ru.fitnesskit.modules.search_client.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Client(
    val name: String,
    @SerializedName("last_name")
    val lastName: String,
    val phone: String,
    @SerializedName("crm_id")
    val crmId: String,
    val image: String
): Parcelable {

    /**
     * The write order here must match the constructor order read back in createFromParcel, because
     * a Parcel carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(lastName)
        parcel.writeString(phone)
        parcel.writeString(crmId)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Client> {
        override fun createFromParcel(parcel: Parcel): Client {
            return Client(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Client?> {
            return arrayOfNulls(size)
        }
    }
}
