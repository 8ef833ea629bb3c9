/*
 * One busy interval of a coach from the server, with start and end kept as raw strings.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.entity

import com.google.gson.annotations.SerializedName

data class BusyTime(
    @SerializedName("start_time")
    var startTime: String,

    @SerializedName("end_time")
    var endTime: String
)
