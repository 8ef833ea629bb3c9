/*
 * Connects the freeze screen to its interactor. A button press reads the membership id and count
 * from the view and starts the request. The interactor's success or error callback then becomes
 * feedback on the view.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.profile.freeze2.model.interactor.Freeze2Interactor
import bramerex.ru.fitnesskit.modules.profile.freeze2.model.interactor.Freeze2InteractorOutput
import bramerex.ru.fitnesskit.modules.profile.freeze2.view.Freeze2View

class Freeze2PresenterImpl(interactor: Freeze2Interactor)
    : BasePresenter<Freeze2View, Freeze2Interactor>(interactor), Freeze2Presenter, Freeze2InteractorOutput {

    override fun freezePressed() {
        interactor.freeze(view.membershipId, view.freezeCount)
    }

    /**
     * The toast is shown before navigating back; safe calls skip both when no view is attached.
     */
    override fun successFreeze() {
        view?.showToast("Успешно заморожено")
        view?.back()
    }

    override fun errorFreeze() {
        view?.showCommonErrorMessage()
    }
}
