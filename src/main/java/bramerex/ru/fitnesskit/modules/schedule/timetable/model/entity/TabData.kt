/*
 * Holds a tab's numeric id and display name, and lets Android write it into a Parcel and rebuild
 * it through CREATOR, the field the platform looks up.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity

import android.os.Parcel
import android.os.Parcelable

data class TabData(
        var id: Int,
        var name: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TabData> {
        override fun createFromParcel(input: Parcel) =
                TabData(input.readInt(), input.readString())
        override fun newArray(size: Int) = arrayOfNulls<TabData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabData> = Creator()

        /**
         * Shared instance with id 0 and a blank name.
         */
        val EMPTY = TabData(0, "")
    }
}
