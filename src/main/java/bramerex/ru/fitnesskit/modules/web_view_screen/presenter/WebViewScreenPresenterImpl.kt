/*
 * The presenter has no members of its own. BasePresenter stores the interactor and the view type.
 * The class also implements the interactor output interface, so it can receive the interactor's
 * callbacks.
 */
package bramerex.ru.fitnesskit.modules.web_view_screen.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.web_view_screen.model.interactor.WebViewScreenInteractor
import bramerex.ru.fitnesskit.modules.web_view_screen.model.interactor.WebViewScreenInteractorOutput
import bramerex.ru.fitnesskit.modules.web_view_screen.view.WebViewScreenView

class WebViewScreenPresenterImpl(interactor: WebViewScreenInteractor) :
    BasePresenter<WebViewScreenView, WebViewScreenInteractor>(interactor), WebViewScreenPresenter,
    WebViewScreenInteractorOutput {

}
