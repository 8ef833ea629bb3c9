/*
 * Holds payment page HTML and the base URL it loads against.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.presenter

class PaymentFormData(
    val form: String,
    val baseUrl: String
)
