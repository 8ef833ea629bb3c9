/*
 * Carries one coach's details and departments as a Parcelable so Android components can pass them.
 * writeToParcel writes eight strings in a fixed order, then the department count, then each
 * department. Creator reads these back in the same order, so the two methods must change together.
 * CREATOR is the static field Android looks up to rebuild instances.
 */
package bramerex.ru.fitnesskit.modules.team.team.presenter

import android.os.Parcel
import android.os.Parcelable

class CoachData(
    val coachId: String,
    val name: String,
    val position: String,
    val phone: String,
    val email: String,
    val description: String,
    val image: String,
    val workHours: String,
    val departments: List<CoachDepartmentData>
) : Parcelable {

    constructor() : this("", "", "", "", "", "", "", "", emptyList())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coachId)
        parcel.writeString(name)
        parcel.writeString(position)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(workHours)
        // The count goes before the items so the reader knows how many department records follow.
        parcel.writeInt(departments.size)
        departments.forEach { it.writeToParcel(parcel, 0) }
    }

    class Creator : Parcelable.Creator<CoachData> {
        override fun createFromParcel(parcel: Parcel): CoachData {
            val coachId: String? = parcel.readString()
            val name: String? = parcel.readString()
            val position: String? = parcel.readString()
            val phone: String? = parcel.readString()
            val email: String? = parcel.readString()
            val description: String? = parcel.readString()
            val image: String? = parcel.readString()
            val workHours: String? = parcel.readString()
            var departmentsCount = parcel.readInt()

            val departments = ArrayList<CoachDepartmentData>(departmentsCount)
            // This reads exactly the written count; for example, a count of 2 reads two
            // name/position pairs.
            while (departmentsCount != 0) {
                departments.add(CoachDepartmentData.CREATOR.createFromParcel(parcel))
                departmentsCount--
            }
            // If any string read back is null, the !! assertions below throw.
            return CoachData(
                coachId!!,
                name!!,
                position!!,
                phone!!,
                email!!,
                description!!,
                image!!,
                workHours!!,
                departments
            )
        }

        override fun newArray(size: Int): Array<CoachData?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoachData> = Creator()
    }

}
