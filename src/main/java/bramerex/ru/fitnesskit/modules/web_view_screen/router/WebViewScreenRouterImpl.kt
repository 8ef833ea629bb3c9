package bramerex.ru.fitnesskit.modules.web_view_screen.router

import bramerex.ru.fitnesskit.base.BaseView

/**
 * Реализация роутера WebViewScreen
 */
class WebViewScreenRouterImpl(val fragment: BaseView) : WebViewScreenRouter
