package bramerex.ru.fitnesskit.modules.payment.payment_available.model.dto

import com.google.gson.annotations.SerializedName

/**
 * Null when the server leaves the flag out.
 */
class PaymentAvailableDto(
        @SerializedName("payment_available") var paymentAvailable: Boolean? = null)
