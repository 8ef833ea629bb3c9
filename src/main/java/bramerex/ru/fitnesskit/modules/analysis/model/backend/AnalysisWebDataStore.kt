package bramerex.ru.fitnesskit.modules.analysis.model.backend

import io.reactivex.Observable
import bramerex.ru.fitnesskit.modules.analysis.model.entity.Analysis
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Storage for analysis
 */
interface AnalysisWebDataStore {

    /**
     * Get shared analysis
     */
    @GET("/attachments/get_shared_analysis/")
    fun getSharedAnalysis(): Observable<List<Analysis>>

    /**
     * Get analysis for authenticated user
     */
    @POST("/attachments/get_analysis/")
    fun getAnalysis(): Observable<List<Analysis>>

}
