/*
 * Builds the personal-training screen around the given fragment. It takes the DB from the app
 * component, creates both interactors, the UI item creator and a router over the fragment's
 * navigator, and passes them to the presenter. It then links the parts in both directions so
 * results flow from interactor to presenter to view.
 */
package bramerex.ru.fitnesskit.modules.personal_training

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorImpl
import bramerex.ru.fitnesskit.modules.personal_training.model.interactor.PersonalTrainingInteractorImpl
import bramerex.ru.fitnesskit.modules.personal_training.presenter.PersonalTrainingPresenterImpl
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.PersonalTrainingUIItemCreatorImpl
import bramerex.ru.fitnesskit.modules.personal_training.router.PersonalTrainingRouterImpl
import bramerex.ru.fitnesskit.modules.personal_training.view.PersonalTrainingFragment

class PersonalTrainingAssembler {

    fun assemble(view: PersonalTrainingFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()

        val interactor = PersonalTrainingInteractorImpl(db)
        val uiItemCreator = PersonalTrainingUIItemCreatorImpl()

        val chatRoomIdInteractor = ChatRoomIdInteractorImpl(db)

        val presenter = PersonalTrainingPresenterImpl(
            interactor,
            chatRoomIdInteractor,
            uiItemCreator,
            PersonalTrainingRouterImpl(view.fragmentNavigator)
        )
        // The presenter needs the chat room interactor in its constructor, so it can only become
        // that interactor's output after it exists.
        chatRoomIdInteractor.setOutput(presenter)
        presenter.setView(view)

        // The fragment keeps the presenter only after wiring ends, so it never holds one without a
        // view or output.
        view.presenter = presenter
    }
}
