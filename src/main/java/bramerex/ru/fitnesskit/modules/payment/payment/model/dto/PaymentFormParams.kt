/*
 * Request body for fetching a payment form; Gson maps each annotated property to its snake_case
 * key, while debt keeps its own name and defaults to false.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.model.dto

import com.google.gson.annotations.SerializedName

class PaymentFormParams(
        @SerializedName("amount") var amount: Float,
        @SerializedName("service_id") var serviceId: String,
        @SerializedName("seller_id") var sellerId: String,
        @SerializedName("deposit_id") var depositId: String,
        @SerializedName("order_id") var orderId: String,
        var debt: Boolean = false)
