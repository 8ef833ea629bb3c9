package bramerex.ru.fitnesskit.modules.news.model.interactor

import android.text.format.DateUtils
import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

import java.util.Date

import bramerex.ru.fitnesskit.app.club.Club
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.news.model.entity.Album
import bramerex.ru.fitnesskit.modules.news.model.entity.Gif
import bramerex.ru.fitnesskit.modules.news.model.entity.Image
import bramerex.ru.fitnesskit.modules.news.model.entity.VKPost
import bramerex.ru.fitnesskit.modules.news.model.entity.Video
import bramerex.ru.fitnesskit.network.ServiceFactory

/**
 * Loads the wall of the selected club's VK community page by page and turns the VK JSON into
 * posts; video player links come from a second request per page.
 */
open class VKInteractorImpl(db: DB) : VKInteractor(db) {
	companion object {
		const val TAG = "VKInteractorImpl"
		const val POSTS_COUNT = 10
		/**
		 * A tag is '#' followed by word characters or '@', for example "#gym@club".
		 */
		private val HASH_TAG = Regex("#[\\w@]+")
	}

	/**
	 * The selected club, read from the database on each use.
	 */
	protected val club: Club?
		get() = db.getSelectedClubOrNull()?.club

	/**
	 * Posts already delivered; their count is the offset of the next page.
	 */
	protected val posts = ArrayList<VKPost>()

	/**
	 * Posts fetched but not shown (ads, empty posts); they count in the offset too.
	 */
	protected var filtered = 0

	override fun loadNewPosts() {
		Log.d(TAG, "loadNewPosts")
		// The header is sent before the request, so it reaches the output even if the page fails.
		interactorOutput?.receivePostHeader(club!!.vkPostHeader)
		val domain = club!!.vkNewsDomain
		// Index of the page's first post, taken before the request. With 20 posts shown, the new
		// ones get 20, 21 and so on.
		val position = posts.size
		// Offset counts dropped items too. With 20 shown and 3 filtered it is 23, so no VK item is
		// fetched twice. Parsing and the blocking video call run off the main thread. posts grows
		// only on the main thread. An error still delivers an empty list.
		ServiceFactory.getVKService().getWall(domain, POSTS_COUNT, posts.size + filtered)
				.subscribeOn(Schedulers.newThread())
				.map { parsePosts(it, domain, position) }
				.map { it.apply { processHashTags(this) } }
				.map { loadPlayerLinks(it) }
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeBy(
						onError = { ErrorHandler().handle(it);interactorOutput?.receivePosts(ArrayList()) },
						onNext = {posts.addAll(it);interactorOutput?.receivePosts(it)}
				)
	}

	/**
	 * Collects the hash tags of each post's text into the post.
	 */
	protected fun processHashTags(posts: List<VKPost>) {
		for (post in posts) {
			post.clearHashTags()
			// Null text gives no tags. Old tags are cleared first, so repeated calls don't stack.
			post.addHashTags(HASH_TAG.findAll(post.text ?: "").map { it.value }.toList().toTypedArray())
		}
	}

	private fun parsePosts(json: JSONObject, domain: String, position: Int): List<VKPost> {
		val items = json.getJSONObject("response").getJSONArray("items")
		val result = ArrayList<VKPost>()
		for (i in 0 until items.length()) {
			val item = items.getJSONObject(i)
			val text = item.optString("text")
			val attachments = item.optJSONArray("attachments")

			val images = ArrayList<Image>()
			val videos = ArrayList<Video>()
			val gifs = ArrayList<Gif>()
			val albums = ArrayList<Album>()
			for (j in 0 until (attachments?.length() ?: 0)) {
				val attachment = attachments!!.getJSONObject(j)
				when (attachment.optString("type")) {
					"photo" -> largestSize(attachment.getJSONObject("photo").optJSONArray("sizes"))
							?.let { images.add(Image(sizeUrl(it), it.optInt("width"), it.optInt("height"))) }
					"video" -> attachment.getJSONObject("video").let {
						val accessKey = it.optString("access_key")
						// Key is "owner_id" and "id" joined by "_", with "_access_key" appended
						// when present.
						val key = "${it.optInt("owner_id")}_${it.optInt("id")}" + if (accessKey.isEmpty()) "" else "_$accessKey"
						// Width and height default to 1, so a missing size is never zero.
						videos.add(Video(it.optInt("owner_id"), key, "", it.optInt("width", 1), it.optInt("height", 1)))
					}
					"doc" -> attachment.getJSONObject("doc").takeIf { it.optString("ext") == "gif" }?.let {
						val preview = largestSize(it.optJSONObject("preview")?.optJSONObject("photo")?.optJSONArray("sizes"))
						gifs.add(Gif(it.optString("url"), preview?.let { size -> sizeUrl(size) } ?: "",
								preview?.optInt("width"), preview?.optInt("height")))
					}
					"album" -> attachment.getJSONObject("album").let {
						val thumb = largestSize(it.optJSONObject("thumb")?.optJSONArray("sizes"))
						albums.add(Album(it.optString("id"), it.optString("owner_id"), thumb?.let { size -> sizeUrl(size) } ?: "",
								thumb?.optInt("width", 1) ?: 1, thumb?.optInt("height", 1) ?: 1, domain))
					}
				}
			}

			// Ads and posts with nothing to show are dropped and counted for the next offset.
			if (item.optInt("marked_as_ads") == 1 || (text.isEmpty() && images.isEmpty() && videos.isEmpty() && gifs.isEmpty() && albums.isEmpty())) {
				filtered++
				continue
			}
			// Index continues from position across pages; VK dates are seconds, scaled to
			// milliseconds.
			val post = VKPost(item.optInt("id"), position + result.size, text, Date(item.optLong("date") * DateUtils.SECOND_IN_MILLIS),
					images, videos, gifs, albums)
			post.link = "https://vk.com/wall${item.optInt("owner_id")}_${item.optInt("id")}"
			result.add(post)
		}
		return result
	}

	/**
	 * Asks for the player pages of all videos of the page in one request; without them the videos
	 * stay without a player link.
	 */
	private fun loadPlayerLinks(posts: List<VKPost>): List<VKPost> {
		val videos = posts.flatMap { it.videoList }
		if (videos.isEmpty()) return posts
		try {
			// One request for the whole page, sent under the first video's owner.
			val items = ServiceFactory.getVKService()
					.getVideo(videos[0].videoOwnerId, videos.joinToString(",") { it.videos }, videos.size)
					.blockingFirst()
					.getJSONObject("response").getJSONArray("items")
			for (i in 0 until items.length()) {
				val item = items.getJSONObject(i)
				// Response items carry no access key, so only the first two parts of each stored
				// key are compared. "-1_5_abc" matches "-1_5".
				val key = "${item.optInt("owner_id")}_${item.optInt("id")}"
				videos.filter { it.videos.split("_").take(2).joinToString("_") == key }
						.forEach { it.playerLink = item.optString("player") }
			}
		} catch (e: Exception) {
			// On failure the posts are still returned, with player links left as they were.
			ErrorHandler().handle(e)
		}
		return posts
	}

	private fun largestSize(sizes: JSONArray?): JSONObject? {
		sizes ?: return null
		// Picks the widest size, or null for a missing or empty array; on equal widths the first
		// wins.
		return (0 until sizes.length()).map { sizes.getJSONObject(it) }.maxByOrNull { it.optInt("width") }
	}

	/**
	 * Uses "url", falling back to "src" when it is absent.
	 */
	private fun sizeUrl(size: JSONObject): String = size.optString("url", size.optString("src"))
}
