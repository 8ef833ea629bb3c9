package bramerex.ru.fitnesskit.modules.team.coach_services.backend

import io.reactivex.Observable
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.entity.Category
import bramerex.ru.fitnesskit.modules.team.coach_services.entity.CoachServicesRequestDto
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The coach's services come back as one root Category, like the goods tree.
 */
interface CoachServicesApiService {

    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path in
     * the base URL.
     */
    @POST("/team/get_coach_services_v2/")
    fun getCoachServices(@Body requestDto: CoachServicesRequestDto): Observable<Category>
}
