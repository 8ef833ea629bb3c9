package bramerex.ru.fitnesskit.modules.payment.payment_available.model.backend

import io.reactivex.Observable
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.dto.PaymentAvailableDto
import retrofit2.Response
import retrofit2.http.GET

/**
 * Two layers to check: the status code, and a flag that may be null.
 */
interface PaymentAvailableService {

    /**
     * The whole Response is returned, so the caller can read the status code as well as the flag.
     */
    @GET("/payment/is_payment_available/")
    fun isPaymentAvailable(): Observable<Response<PaymentAvailableDto>>
}
