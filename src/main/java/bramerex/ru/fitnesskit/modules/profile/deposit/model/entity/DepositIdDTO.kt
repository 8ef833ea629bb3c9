/*
 * Request body identifying the deposit, with a bonus flag.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.model.entity

import com.google.gson.annotations.SerializedName

data class DepositIdDTO(
        @SerializedName("deposit_id")
        val depositId: String,
        val bonus: Boolean
)
