package bramerex.ru.fitnesskit.modules.web_view_screen.router

/**
 * Интерфейс роутера WebViewScreen
 */
interface WebViewScreenRouter
