/*
 * Models one feed post and turns its date, hashtags and attachments into display values. A post is
 * built empty, from an FBPost, or from explicit fields. Date text comes from preset strings if
 * they are given, or else from a Date formatted in GMT+3 by formatters shared across instances.
 * Attachments are held either in a single image slot or in typed lists, and getMediaList and
 * mediaQuantity read only those lists.
 */
package bramerex.ru.fitnesskit.modules.news.model.entity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Объект - пост
 */
class VKPost {

    var postId: Int = 0
        private set
    private var date: Date? = null
    private var dateString: String? = null
    private var timeString: String? = null
    /**
     * Kept private, so callers change it only through addHashTags and clearHashTags and read it
     * only as one joined string.
     */
    private val hashTags = ArrayList<String>()
    /**
     * Текст поста
     */
    var text: String? = null
        private set
    var position: Int = 0
        private set
    var link: String = ""
    /**
     * Возвращает id пользователя загрузившего видео
     * @return videoOwnerId id пользователя загрузившего видео
     */
    var videoOwnerId: Int = 0
        private set
    /**
     * Возвращает id видео использовавшегося в посте
     * @return videos id видео
     */
    var videos: String = ""
        private set
    /**
     * Ссылка на страничку плеера с видео
     */
    var playerLink: String = ""

    /**
     * The list constructors fill this and the other media lists by copying the lists they are
     * given into them.
     */
    var imageList: MutableList<Image> = ArrayList()

    var gifList: MutableList<Gif> = ArrayList()

    var videoList: MutableList<Video> = ArrayList()

    var albumList: MutableList<Album> = ArrayList()

    /**
     * Only the FBPost constructor and the single-image constructors set this; the list
     * constructors leave it null, so getImage then returns Image.EMPTY.
     */
    private var image: Image? = null

    var gif: Gif? = null

    var width: Int = 0

    var height: Int =0

    constructor () {}

    constructor (post: FBPost) {
        // The string id becomes an Int through hashCode, so two different string ids can give the
        // same postId.
        postId = post.id.hashCode()
        text = post.getText()
        date = post.date
        image = post.getImage()
        link = post.link

    }

    constructor (postId: Int, position: Int, text: String, date: Date, image: Image) {
        this.postId = postId
        this.position = position
        this.text = text
        this.date = date
        this.image= image
    }

    /**
     * Stores preformatted date and time text and leaves date null, so getDate and getTime return
     * these strings unchanged.
     */
    constructor (postId: Int, position: Int, text: String, image: Image, dateString: String, timeString: String) {
        this.postId = postId
        this.position = position
        this.text = text
        this.image = image
        this.dateString = dateString
        this.timeString = timeString
    }

    fun getDate(): String {
        // Preset text wins; otherwise date is formatted as "dd MMMM yyyy", e.g. "05 March 2018" in
        // an English locale, so date must be set, which the empty constructor does not do.
        return if (dateString != null) dateString as String else dateFormat.format(date)
    }

    fun getTime(): String {
        return if (timeString != null) timeString as String else timeFormat.format(date)
    }

    fun getFullDate(): String {
        return getDate() + " " + getTime()
    }

    constructor (postId: Int, position: Int, text: String, date: Date, image: Image,
                  videoOwnerId: Int, videos: String ) {
        this.postId = postId
        this.position = position
        this.text = text
        this.date = date
        this.image = image
        this.videoOwnerId = videoOwnerId
        this.videos = videos
    }

    constructor (postId: Int, position: Int, text: String, date: Date, image: Image,
                 videoOwnerId: Int, videos: String, gif: Gif) {
        this.postId = postId
        this.position = position
        this.text = text
        this.date = date
        this.image = image
        this.videoOwnerId = videoOwnerId
        this.videos = videos
        this.gif = gif
    }

    constructor (postId: Int, position: Int, text: String, date: Date,
                 imageList: List<Image>,videoList: List<Video>, gifList: List<Gif>) {
        this.postId = postId
        this.position = position
        this.text = text
        this.date = date
        this.imageList.addAll(imageList)
        this.videoList.addAll(videoList)
        this.gifList.addAll(gifList)
    }

    constructor (postId: Int, position: Int, text: String, date: Date,
                 imageList: List<Image>, videoList: List<Video>, gifList: List<Gif>, albumList: List<Album>) {
        this.postId = postId
        this.position = position
        this.text = text
        this.date = date
        this.imageList.addAll(imageList)
        this.videoList.addAll(videoList)
        this.gifList.addAll(gifList)
        this.albumList.addAll(albumList)
    }

    /**
     * Возвращает картинку поста для ленты новостей
     * @return - картинка или Image.EMPTY, если её нет
     */
    fun getImage(): Image {
        return if (image != null) image as Image else Image.EMPTY
    }

    /**
     *  Очищает список хэштэгов
     */
    fun clearHashTags() {
        hashTags.clear()
    }
    fun clearVideolist() {
        videoList.clear()
    }
    /**
     * Добавляет хэштэги к посту
     * @param hashTags - список хэштэгов
     */
    fun addHashTags(hashTags: Array<String>) {
        // Appends without removing duplicates; call clearHashTags first to replace the tags.
        this.hashTags.addAll(hashTags)
    }

    /**
     *  Возвращает хэштэги поста одной строкой через пробел
     * @return - строка хэштэгов
     */
    fun getHashTags(): String {
        // Each tag is followed by a space and the trim drops the last one, so ["#run", "#gym"]
        // gives "#run #gym" and an empty list gives "".
        var result = ""

        for (hashTag in hashTags) {
            result += hashTag + " "
        }

        return result.trim { it <= ' ' }
    }

    fun getMediaList(): List<Media> {
        // Builds a new list on every call, ordered images, gifs, videos, then albums; the single
        // image and gif fields are left out.
        var list: MutableList<Media> = ArrayList<Media>()
        list.addAll(imageList)
        list.addAll(gifList)
        list.addAll(videoList)
        list.addAll(albumList)
        return list
    }

    fun mediaQuantity(): Int {
        // Gives the same count as getMediaList().size without building the list.
        return albumList.size + gifList.size + imageList.size + videoList.size
    }

    companion object {
        /**
         * Every instance uses these formatters, and they read the device locale once when the
         * class loads, so month names follow that locale.
         */
        private val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        init {
            // A fixed UTC+3 offset, so a Date at 11:00 UTC prints as "14:00" whatever the device
            // time zone is.
            dateFormat.timeZone = TimeZone.getTimeZone("GMT+3")
            timeFormat.timeZone = TimeZone.getTimeZone("GMT+3")
        }
    }
}
