/*
 * Retrofit endpoint for client search: posts the Value as the request body and emits the parsed
 * list of clients as an Observable.
 */
package bramerex.ru.fitnesskit.modules.search_client.model.backend

import io.reactivex.Observable
import bramerex.ru.fitnesskit.modules.search_client.model.entity.Client
import bramerex.ru.fitnesskit.modules.search_client.model.entity.Value
import retrofit2.http.Body
import retrofit2.http.POST

interface SearchClientApiService {
    @POST("/accounts/search_clients/")
    fun getClients(@Body value: Value) : Observable<List<Client>>
}
