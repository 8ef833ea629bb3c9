/*
 * Request body for the freeze call, carrying an id and a count.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.model.entity

import retrofit2.http.Body

class FreezeBody(
    @Body var id: String,
    @Body var count: Int
)
