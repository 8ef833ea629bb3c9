package bramerex.ru.fitnesskit.modules.contacts

/**
 * Настройки экрана [ContactsFragment]
 */
class ContactsSettings {
    /**
     * Mutable at runtime, so the screen reads whatever value was last set.
     */
    companion object {
        /** Заголовок [ContactsFragment] */
        var TITLE = "Контакты"
        /**Скрывать ли текст на картинке клуба*/
        var SHOULD_HIDE_TEXT_ON_IMAGE: Boolean = false
    }
}
