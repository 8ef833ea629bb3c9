/*
 * Album attachment of a post, with its width and height defaulting to 1.
 */
package bramerex.ru.fitnesskit.modules.news.model.entity

class Album (var albumId: String = "",
             var ownerId: String = "",
             var thumb: String = "",
             var width: Int = 1,
             var height: Int = 1,
             var vkDomain: String = ""
): Media()
