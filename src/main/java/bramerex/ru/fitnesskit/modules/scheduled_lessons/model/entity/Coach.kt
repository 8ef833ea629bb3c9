package bramerex.ru.fitnesskit.modules.scheduled_lessons.model.entity

import com.google.gson.annotations.SerializedName

/**
 * **Data transfer object** для тренера,
 * который будет проводить персональное занятие
 * @see ScheduledLesson
 */
class Coach(val name: String = "",
            @SerializedName(value = "last_name") val lastName: String = "",
            val image: String = "",
            @SerializedName(value = "crm_id") val crmId: String = "",
            val phone: String = "",
            val position: String = "")
