/*
 * Fetches the next page of wall posts through the FB service and drops entries lacking text or an
 * image URL. Each kept entry is wrapped as a VKPost and tagged with hashtags, then appended to
 * posts and handed to interactorOutput on the main thread. Errors deliver an empty list instead.
 */
package bramerex.ru.fitnesskit.modules.news.model.interactor

import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.news.model.entity.VKPost
import bramerex.ru.fitnesskit.network.ServiceFactory

class FBInteractorImpl(db: DB) : VKInteractorImpl(db){
	companion object {
		const val TAG = "FBInteractorImpl"
	}

	override fun loadNewPosts() {
		Log.d(TAG, "loadNewPosts")
		interactorOutput?.receivePostHeader(club!!.vkPostHeader)
		// The offset is posts.size plus filtered, so entries dropped from earlier pages still
		// count; for example, 10 kept and 3 dropped requests from offset 13.
		ServiceFactory.getFBService().getWall(club!!.vkNewsDomain,posts.size + filtered)
				.subscribeOn(Schedulers.newThread())
				.map { it.data }

				.map { page -> page.filter { it.getText().isNotEmpty() && it.getImage().url.isNotEmpty() }.also { filtered += page.size - it.size } }
				.map { it.map { VKPost(it) } }

				.map { it.apply { processHashTags(this) } } //Добавляем хэш тэги
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeBy(
						onError = { ErrorHandler().handle(it);interactorOutput?.receivePosts(ArrayList()) },
						onNext = {posts.addAll(it);interactorOutput?.receivePosts(it)}
				)

	}
}
