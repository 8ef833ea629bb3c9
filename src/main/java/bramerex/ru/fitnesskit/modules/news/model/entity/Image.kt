package bramerex.ru.fitnesskit.modules.news.model.entity

/**
 * Picture of a post; a size of 0 means it is not known.
 */
class Image (var url: String = "",
             var width: Int = 0,
             var height: Int = 0
): Media() {
    /**
     * One shared mutable instance; setting its fields changes it for every user.
     */
    companion object {
        /**
         * Stands for a post without a picture.
         */
        val EMPTY = Image()
    }
}
