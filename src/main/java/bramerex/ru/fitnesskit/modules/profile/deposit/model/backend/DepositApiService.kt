/*
 * Retrofit endpoint that posts a DepositIdDTO as the request body and emits the DepositDetails the
 * server returns for it.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.model.backend

import io.reactivex.Observable
import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.DepositDetails
import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.DepositIdDTO
import retrofit2.http.Body
import retrofit2.http.POST

interface DepositApiService {

    @POST("/accounts/get_deposit_details/")
    fun getDepositDetails(@Body dto: DepositIdDTO): Observable<DepositDetails>
}
