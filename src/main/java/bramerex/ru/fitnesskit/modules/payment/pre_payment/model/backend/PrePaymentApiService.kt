/*
 * Retrofit endpoints for the pre-payment step. One lists the user's deposits; the other pays from
 * a deposit using the same parameters as the card payment form.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.model.backend

import io.reactivex.Observable
import okhttp3.ResponseBody
import bramerex.ru.fitnesskit.modules.payment.payment.model.dto.PaymentFormParams
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PrePaymentApiService {

    /**
     * Emits the whole deposit list as one item per call.
     */
    @GET("/accounts/get_deposits/")
    fun getDeposists(): Observable<List<Deposit>>

    /**
     * The whole Response is returned: 200 means paid, 403 means the deposit holds too little.
     */
    @POST("/payment/pay_from_deposit/")
    fun payFromDeposit(@Body params: PaymentFormParams): Observable<Response<ResponseBody>>
}
