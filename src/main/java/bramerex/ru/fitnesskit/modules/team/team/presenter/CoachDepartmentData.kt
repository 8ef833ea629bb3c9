/*
 * Parcelable pair of department name and position, written inside CoachData's parcel.
 * writeToParcel writes name and then position, and Creator reads them back in that order.
 */
package bramerex.ru.fitnesskit.modules.team.team.presenter

import android.os.Parcel
import android.os.Parcelable

class CoachDepartmentData(
    var name: String,
    var position: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(position)
    }

    class Creator : Parcelable.Creator<CoachDepartmentData> {
        override fun createFromParcel(parcel: Parcel): CoachDepartmentData {
            // The first read becomes name and the second becomes position; either being null
            // throws.
            return CoachDepartmentData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CoachDepartmentData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoachDepartmentData> = Creator()
    }
}
