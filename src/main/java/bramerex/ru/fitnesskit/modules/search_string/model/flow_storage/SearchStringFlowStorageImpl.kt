/*
 * Holds the current search text and the full list of candidate values, and lets Android write both
 * into a Parcel and rebuild the object from one.
 */
package bramerex.ru.fitnesskit.modules.search_string.model.flow_storage

import android.os.Parcel
import android.os.Parcelable

class SearchStringFlowStorageImpl(
  override var value: String? = null,
  override var values: List<String> = emptyList()
): SearchStringFlowStorage, Parcelable {

  companion object CREATOR : Parcelable.Creator<SearchStringFlowStorageImpl> {

    override fun newArray(size: Int): Array<SearchStringFlowStorageImpl?> = arrayOfNulls(size)

    /**
     * Fields are read in the same order writeToParcel writes them, the string first and then the
     * list, or they would be mixed up.
     */
    override fun createFromParcel(parcel: Parcel) = SearchStringFlowStorageImpl(
      parcel.readString(),
      parcel.createStringArrayList()
    )
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(value)
    parcel.writeStringList(values)
  }
}
