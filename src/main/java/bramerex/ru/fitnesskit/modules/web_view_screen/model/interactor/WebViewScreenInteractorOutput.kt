package bramerex.ru.fitnesskit.modules.web_view_screen.model.interactor

/**
 * Интерфейс обратной связи интерактора WebViewScreen с Presenter
 */
interface WebViewScreenInteractorOutput
