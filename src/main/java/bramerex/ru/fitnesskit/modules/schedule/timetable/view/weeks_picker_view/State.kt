/*
 * Holds the picker's selected day index together with the parent view's saved state, so both
 * survive view recreation and travel as one Parcelable.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.view.weeks_picker_view

import android.os.Parcel
import android.os.Parcelable

class State(
    var dayNumber: Int,
    var superState: Parcelable?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(dayNumber)
            // The write order here must match the read order in createFromParcel, the int first
            // and then the nested state.
            writeParcelable(superState, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State {
            return State(
                dayNumber = parcel.readInt(),
                superState = parcel.readParcelable(State::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<State?> {
            return arrayOfNulls(size)
        }
    }
}
