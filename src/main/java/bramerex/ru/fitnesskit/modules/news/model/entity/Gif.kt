/*
 * GIF attachment of a post; its width and height may be null.
 */
package bramerex.ru.fitnesskit.modules.news.model.entity

class Gif (var gifLink: String = "",
      var gifPlaceholder: String = "",
      var gifWidth: Int? = 0,
      var gifHeight: Int? =0
): Media()
