/*
 * Wires the profile input-data module for a fragment. It builds the interactor from the app
 * component's database and user manager, then the presenter around it and a router on the
 * fragment's navigator, and links them in both directions.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.profile.inputdata.model.interactor.UserInputDataInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserInputDataPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.inputdata.view.UserInputDataFragment

class UserInputDataAssembler {
    fun assemble(view: UserInputDataFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val userManager = FitnessKitApp.components(view.context).appComponent().userManager()
        val interactor = UserInputDataInteractorImpl(db, userManager)
        val presenter = UserInputDataPresenterImpl(interactor)
        presenter.setView(view)
        val router = BaseRouterImpl(view.fragmentNavigator)
        // Makes the presenter the receiver of the interactor's result callbacks; this is done
        // before the fragment is handed its presenter below.
        interactor.setOutput(presenter)
        presenter.router = router
        view.presenter = presenter
    }

}
