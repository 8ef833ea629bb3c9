package bramerex.ru.fitnesskit.modules.news.model.entity

/**
 * Родительский класс для всех типов медиа поста
 */
abstract class Media
