package bramerex.ru.fitnesskit.modules.web_view_screen.presenter

/**
 * Интерфейс презентера WebViewScreen
 */
interface WebViewScreenPresenter
