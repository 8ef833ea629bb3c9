/*
 * Declares the Retrofit GET for lesson history, delivered as an Observable emitting lists of
 * Training.
 */
package bramerex.ru.fitnesskit.modules.training_history.model.backend

import io.reactivex.Observable

import bramerex.ru.fitnesskit.modules.training_history.model.entity.Training

import retrofit2.http.GET

interface TrainingHistoryApiService {
    @GET("/schedule/get_lesson_history/")
    fun getTrainingHistory(): Observable<List<Training>>
}
