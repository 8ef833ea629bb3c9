/*
 * Parcelable implementation of the flow storage. Because the client is optional, the parcel
 * carries a presence flag before the client's own fields.
 */
package bramerex.ru.fitnesskit.modules.search_client.model.flow_storage

import android.os.Parcel
import android.os.Parcelable
import bramerex.ru.fitnesskit.modules.search_client.model.entity.Client

class SearchClientFlowStorageImpl(
    override var client: Client? = null
) : SearchClientFlowStorage {

    // A leading 1 marks a stored client, 0 an empty storage
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        client?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchClientFlowStorageImpl> {
        override fun createFromParcel(parcel: Parcel): SearchClientFlowStorageImpl {
            // Reads the flag first. For a stored client, Client.CREATOR then consumes the next
            // five strings, matching what writeToParcel wrote after the 1.
            return SearchClientFlowStorageImpl(
                if (parcel.readInt() != 0) Client.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SearchClientFlowStorageImpl?> {
            return arrayOfNulls(size)
        }
    }
}
