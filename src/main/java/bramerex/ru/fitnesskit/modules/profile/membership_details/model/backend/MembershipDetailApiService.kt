/*
 * Retrofit interface that posts the membership id wrapped in IdBody and emits the parsed
 * MembershipDetail through an RxJava Observable.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.model.backend

import io.reactivex.Observable
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.IdBody
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail
import retrofit2.http.Body
import retrofit2.http.POST

interface MembershipDetailApiService {

    @POST("/accounts/get_membership_detail/")
    fun getMembershipDetail(@Body body: IdBody): Observable<MembershipDetail>
}
