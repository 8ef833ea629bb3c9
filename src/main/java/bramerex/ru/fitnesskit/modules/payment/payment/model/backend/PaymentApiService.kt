package bramerex.ru.fitnesskit.modules.payment.payment.model.backend

import io.reactivex.Observable
import bramerex.ru.fitnesskit.modules.payment.payment.model.dto.PaymentForm
import bramerex.ru.fitnesskit.modules.payment.payment.model.dto.PaymentFormParams
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Takes the same PaymentFormParams as pay_from_deposit.
 */
interface PaymentApiService {

    /**
     * Returns the acquiring form: an HTML form to render, or an empty form and a page to open.
     */
    @POST("/payment/get_payment_form/")
    fun getPaymentForm(@Body params: PaymentFormParams): Observable<PaymentForm>
}
