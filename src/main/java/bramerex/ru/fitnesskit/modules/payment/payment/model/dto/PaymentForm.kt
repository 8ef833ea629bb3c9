/*
 * Holds a fetched payment form and its base URL; Gson maps the JSON key base_url to baseUrl.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.model.dto

import com.google.gson.annotations.SerializedName

class PaymentForm(
        var form: String,
        @SerializedName("base_url") var baseUrl: String)
