package bramerex.ru.fitnesskit.modules.web_view_screen.view

import bramerex.ru.fitnesskit.base.BaseView

/**
 * Интерфейс вью WebViewScreen
 */
interface WebViewScreenView : BaseView
