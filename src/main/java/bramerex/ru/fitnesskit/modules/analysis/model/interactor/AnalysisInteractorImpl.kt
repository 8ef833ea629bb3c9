/*
 * Delivers the stored analysis list at once, then fetches a fresh one: the user's own when
 * authenticated, the shared one otherwise. On success the stored rows are replaced and the new
 * list is delivered; on error the current list is resent.
 */
package bramerex.ru.fitnesskit.modules.analysis.model.interactor

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.analysis.model.entity.Analysis
import bramerex.ru.fitnesskit.modules.analysis.presenter.AnalysisData
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User

/*
 * Implementations interactor for the Analysis.
 *
 * [db] - object for work with db
 */
class AnalysisInteractorImpl(db: DB) : AnalysisInteractor(db) {

	/*
	 * List of analysis
	 */
	var analysis: List<Analysis> = ArrayList()

	/*
	 * Load analysis from db and updates it,
	 * if there is a network
	 */
	override fun loadAnalysis() {

		// Output receives this list before the request starts, so a successful fetch means two
		// analysisReceived calls.
		analysis = loadAnalysisFromDB()
		interactorOutput.analysisReceived(analysis.map {
			AnalysisData(it.getTitle(), it.getFileUrl())
		})

		val webDataStore = ServiceFactory.getAnalysisWebDataStore()
		val analysisRequest = when {
			User.getInstance().isAuthenticated() -> {
				webDataStore.getAnalysis()
			}
			else -> {
				webDataStore.getSharedAnalysis()
			}
		}

		analysisRequest
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.map {
				// This runs on the main thread after observeOn; the previous rows are deleted
				// before the new ones are stored, and analysis is reassigned so a later error
				// resends the fresh list.
				db.deleteObjects(analysis)
				db.persistObjects(it)
				analysis = it
				it.map {
					AnalysisData(it.getTitle(), it.getFileUrl())
				}
			}
			.subscribeBy(
				onNext = {
					interactorOutput.analysisReceived(it)
					Log.e("fcdfsvsd", it.toString())
				},
				onError = {
					interactorOutput.analysisReceived(analysis.map {
						AnalysisData(it.getTitle(), it.getFileUrl())
					})
					Log.e("fcdfsvsd", it.toString())
				})
	}

	/*
	 * Load analysis from db.
	 */
	fun loadAnalysisFromDB(): List<Analysis> {
		return this.db.allObjects(Analysis::class.java)
	}

}
