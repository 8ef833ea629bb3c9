/*
 * Holds one schedule lesson in a form ready for display and passes it between Android components
 * as a Parcelable. An instance comes from a model Lesson, from a Parcel, or is created empty.
 * writeToParcel and the Parcel constructor must keep the same field order, including the nested
 * TeacherV2Data and the date, which is sent as text through SimpleDateTimeFormatter. getSubtitle
 * builds the teacher and cabinet line.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import java.text.ParseException
import java.util.Date

import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.entity.Lesson
import bramerex.ru.fitnesskit.util.SimpleDateTimeFormatter

class LessonData(
    var name: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var teacher: String = "",
    var cabinet: String = "",
    var weekDay: Int,
    var description: String = "",
    var teacherData: TeacherV2Data = TeacherV2Data(),
    var color: String = "",
    var pay: Boolean, // нужно ли платить за посещение занятия?
    var availability: Int, // оставшееся число мест
    var serviceId: String = "",
    var appointmentId: String = "",
    var notificationScheduled: Boolean = false,
    var appointment: Boolean = false,
    var date: Date = Date(0)
) : Parcelable {
    /**
     * Creates an empty lesson: all strings are "", the teacher is blank, the date is Date(0), and
     * availability starts at -1 instead of 0.
     */
    constructor() : this(weekDay = 0, pay = false, availability = -1)

    /**
     * Copies a model Lesson, mapping place to cabinet and descriptionText to description.
     * notificationScheduled is not passed and stays false, so the arguments after it are named.
     */
    constructor(lesson: Lesson) : this(
        lesson.name,
        lesson.startTime,
        lesson.endTime,
        lesson.teacher,
        lesson.place,
        lesson.weekDay,
        lesson.descriptionText,
        TeacherV2Data(lesson.get_teacher_V2()),
        lesson.color,
        lesson.pay,
        lesson.availability,
        lesson.serviceId,
        lesson.appointmentId,
        appointment = lesson.appointment,
        date = lesson.date
    )

    /**
     * Reads fields in the same order writeToParcel writes them. A null string becomes "", and a
     * missing teacher becomes a blank one. The last string is parsed back into a Date, and a parse
     * failure surfaces as ParseException.
     */
    @Throws(ParseException::class)
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readParcelable(TeacherV2Data::class.java.classLoader) ?: TeacherV2Data(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        SimpleDateTimeFormatter.parse(parcel.readString())
    )

    /**
     * Joins teacher and cabinet with " | " only when both are non-empty; otherwise it returns
     * whichever one is present.
     */
    fun getSubtitle(): String {
        return when (TextUtils.isEmpty(teacher)) {
            // Teacher is empty here, so the result is the cabinet alone with "null" text removed.
            // For example, teacher "" and cabinet "Hall 2" give "Hall 2".
            true -> (teacher + cabinet).replace("null", "")
            false -> when (TextUtils.isEmpty(cabinet)) {
                // Cabinet is empty here, so only the teacher is returned, also with "null"
                // removed.
                true -> teacher.replace("null", "")
                else -> "$teacher | $cabinet"
            }
        }
    }

    /**
     * This field order is the wire format, so any field that is added or moved must be changed in
     * the Parcel constructor too. Booleans are written as one byte each, 1 for true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(teacher)
        parcel.writeString(cabinet)
        parcel.writeInt(weekDay)
        parcel.writeString(description)
        parcel.writeParcelable(teacherData, flags)
        parcel.writeString(color)
        parcel.writeByte(if (pay) 1 else 0)
        parcel.writeInt(availability)
        parcel.writeString(serviceId)
        parcel.writeString(appointmentId)
        parcel.writeByte(if (notificationScheduled) 1 else 0)
        parcel.writeByte(if (appointment) 1 else 0)
        parcel.writeString(SimpleDateTimeFormatter.format(date))
    }

    /**
     * Compares every property except notificationScheduled, so two lessons that differ only in
     * that flag are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LessonData

        if (name != other.name) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (teacher != other.teacher) return false
        if (cabinet != other.cabinet) return false
        if (weekDay != other.weekDay) return false
        if (date != other.date) return false
        if (description != other.description) return false
        if (teacherData != other.teacherData) return false
        if (color != other.color) return false
        if (pay != other.pay) return false
        if (availability != other.availability) return false
        if (serviceId != other.serviceId) return false
        if (appointmentId != other.appointmentId) return false
        return appointment == other.appointment
    }

    /**
     * Combines the fields that equals compares, leaving out appointment as well. Hashing fewer
     * fields still gives equal objects equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + teacher.hashCode()
        result = 31 * result + cabinet.hashCode()
        result = 31 * result + weekDay
        result = 31 * result + date.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + teacherData.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + pay.hashCode()
        result = 31 * result + availability
        result = 31 * result + serviceId.hashCode()
        result = 31 * result + appointmentId.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs this object to rebuild LessonData values and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LessonData> {
        override fun createFromParcel(parcel: Parcel): LessonData {
            return LessonData(parcel)
        }

        override fun newArray(size: Int): Array<LessonData?> {
            return arrayOfNulls(size)
        }
    }

}
