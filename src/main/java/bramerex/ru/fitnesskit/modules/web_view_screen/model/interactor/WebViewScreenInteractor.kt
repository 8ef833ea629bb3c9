package bramerex.ru.fitnesskit.modules.web_view_screen.model.interactor

/**
 * Интерфейс интерактора WebViewScreen
 */
interface WebViewScreenInteractor
