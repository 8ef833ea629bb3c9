/*
 * Carries a trainer's id, names, position, image URL and description, and writes them to a Parcel
 * as seven strings. TimeTableLessonData writes and reads these fields inline within its own
 * parcel. For that reason writeToParcel and createFromParcel here must stay symmetric, or the
 * lesson fields that follow the trainer are misread.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity

import android.os.Parcel
import android.os.Parcelable

data class TrainerData(
        var crmId: String,
        var fullName: String,
        var name: String,
        var lastName: String,
        var position: String,
        var imageUrl: String,
        var description: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(crmId)
        dest.writeString(fullName)
        dest.writeString(name)
        dest.writeString(lastName)
        dest.writeString(position)
        dest.writeString(imageUrl)
        dest.writeString(description)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TrainerData> {
        /**
         * Reads the seven strings in the order they were written: crmId, fullName, name, lastName,
         * position, imageUrl, description.
         */
        override fun createFromParcel(input: Parcel) =
                TrainerData(
                        input.readString(),
                        input.readString(),
                        input.readString(),
                        input.readString(),
                        input.readString(),
                        input.readString(),
                        input.readString()
                )
        override fun newArray(size: Int) = arrayOfNulls<TrainerData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainerData> = Creator()

        /**
         * Shared instance with every field blank.
         */
        val EMPTY = TrainerData("", "", "", "", "", "", "")
    }
}
