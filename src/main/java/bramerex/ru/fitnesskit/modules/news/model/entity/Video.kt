/*
 * Video attachment of a post: owner and video ids, a player page link, and a size defaulting to 1.
 */
package bramerex.ru.fitnesskit.modules.news.model.entity

class Video (val videoOwnerId: Int = 0,
             val videos: String = "",
             var playerLink: String = "",
             var width: Int = 1,
             var height: Int = 1
): Media()
