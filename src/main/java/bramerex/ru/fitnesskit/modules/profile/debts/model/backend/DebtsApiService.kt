/*
 * Declares the Retrofit endpoints for the debts module. One GET streams the list of debts, and the
 * other returns a single order DTO covering all debts.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.model.backend

import io.reactivex.Observable
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Debt
import bramerex.ru.fitnesskit.modules.profile.debts.model.dto.OrderDto
import retrofit2.http.GET

interface DebtsApiService {

    @GET("/accounts/get_debts/")
    fun getDebt(): Observable<List<Debt>>

    @GET("/payment/get_all_debts_order/")
    fun getOrderForAllDebts(): Observable<OrderDto>
}
