package bramerex.ru.fitnesskit.modules.profile.debts.model.dto

import com.google.gson.annotations.SerializedName

/**
 * Order covering all debts; any field may be missing from the response.
 */
class OrderDto(
        val id: Int?,
        @SerializedName("order_id")
        val orderId: String?,
        val amount: Float?
)
