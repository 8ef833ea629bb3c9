/*
 * Describes one timetable lesson, including an optional trainer, and converts it to and from a
 * Parcel. writeToParcel and Creator.createFromParcel must walk the fields in the same order and
 * with the same types, because a Parcel carries no field names. Reordering either side misreads
 * every field after the change. Booleans travel as ints: 1 for true and 0 for false.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity

import android.os.Parcel
import android.os.Parcelable

data class TimeTableLessonData(
        var name: String,
        var startTime: String,
        var endTime: String,
        var place: String,
        var description: String,
        var date: String,
        var trainer: TrainerData?,
        var color: String,
        var pay: Boolean,
        var availability: Int,
        var serviceId: String,
        var appointmentId: String,
        var appointment: Boolean = false,
        var tabId: Int
) : Parcelable {

    /**
     * No-argument constructor that sets blank strings, no trainer, unlimited availability and
     * tabId 1.
     */
    constructor() : this("", "", "", "", "", "", null, "", false, AVAILABILITY_UNLIMITED, "", "", false, 1)

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(name)
        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeString(place)
        dest.writeString(description)
        dest.writeString(date)
        // presence marker for the optional trainer
        trainer?.let {
            // Writes 1 followed by the trainer's fields inline, or only 0 when trainer is null.
            // The reader checks this int before it calls TrainerData.CREATOR.
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        dest.writeString(color)
        dest.writeInt(if (pay) 1 else 0)
        dest.writeInt(availability)
        dest.writeString(serviceId)
        dest.writeString(appointmentId)
        dest.writeInt(if (appointment) 1 else 0)
        dest.writeInt(tabId)
    }


    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TimeTableLessonData> {
        /**
         * Example: pay=true is written as 1, and on reading 1 != 0 gives true again.
         */
        override fun createFromParcel(input: Parcel) =
                TimeTableLessonData(
                        input.readString(),
                        input.readString(),
                        input.readString(),
                        input.readString(),
                        input.readString(),
                        input.readString(),
                        if (input.readInt() != 0) TrainerData.CREATOR.createFromParcel(input)
                        else
                            null,
                        input.readString(),
                        input.readInt() != 0,
                        input.readInt(),
                        input.readString(),
                        input.readString(),
                        input.readInt() != 0,
                        input.readInt()
                )
        override fun newArray(size: Int) = arrayOfNulls<TimeTableLessonData>(size)
    }

    companion object {
        /**
         * Sentinel for availability that means there is no limit. The no-argument constructor uses
         * it.
         */
        const val AVAILABILITY_UNLIMITED = -1

        @JvmField
        val CREATOR: Parcelable.Creator<TimeTableLessonData> = Creator()
    }
}
