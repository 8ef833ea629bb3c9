/*
 * Carries a teacher's name, position, photo link and short name for the presentation layer. It can
 * be built from a model TeacherV2 or read back from a Parcel, for example when nested inside
 * LessonData. writeToParcel and the Parcel constructor must use the same order of four strings.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter

import android.os.Parcel
import android.os.Parcelable

import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.entity.TeacherV2

/**
 * Данные TeacherV2 для представления
 *
 * @property name имя
 * @property position должность
 * @property imageUrl ссылка на фото
 * @property shortName короткое имя
 */
open class TeacherV2Data(
        var name: String = "",
        var position: String = "",
        var imageUrl: String = "",
        var shortName: String = "")
    : Parcelable {
    /**
     * Reads the four strings in the order they were written, turning any null into "".
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "") {
    }

    /**
     * Copies the four matching fields of the model TeacherV2 without changing them.
     */
    constructor(teacherV2: TeacherV2) : this(
        teacherV2.name,
        teacherV2.position,
        teacherV2.imageUrl,
        teacherV2.shortName
    )

    /**
     * Writes name, position, imageUrl and shortName in the order the Parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(position)
        parcel.writeString(imageUrl)
        parcel.writeString(shortName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Parcelable rebuild teachers from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TeacherV2Data> {
        override fun createFromParcel(parcel: Parcel): TeacherV2Data {
            return TeacherV2Data(parcel)
        }

        override fun newArray(size: Int): Array<TeacherV2Data?> {
            return arrayOfNulls(size)
        }
    }

}
