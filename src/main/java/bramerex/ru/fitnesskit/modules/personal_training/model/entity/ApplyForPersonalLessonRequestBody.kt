/*
 * JSON body for both appointment endpoints. Gson writes each field under the snake_case key shown,
 * and the club id goes out as a number.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.entity

import com.google.gson.annotations.SerializedName

class ApplyForPersonalLessonRequestBody (
    @SerializedName("service_id")
    val serviceId: String,

    @SerializedName("coach_id")
    val coachId: String,

    @SerializedName("datetime")
    val dateTime: String,

    @SerializedName("club_id")
    val clubId: Int


)
