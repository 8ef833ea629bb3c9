/*
 * Builds the scheduled lessons module for one fragment. It takes the database from the app-wide
 * component graph and creates the lessons interactor, the chat room id interactor, the mapper and
 * the router, then passes all four into a new presenter. Only after that can the chat interactor
 * and the view be linked back to the presenter. The fragment receives the presenter last.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorImpl
import bramerex.ru.fitnesskit.modules.scheduled_lessons.model.interactor.ScheduledLessonsInteractor
import bramerex.ru.fitnesskit.modules.scheduled_lessons.model.interactor.ScheduledLessonsInteractorImpl
import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.ScheduledLessonsMapper
import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.ScheduledLessonsMapperImpl
import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.ScheduledLessonsPresenterImpl
import bramerex.ru.fitnesskit.modules.scheduled_lessons.router.ScheduledLessonsRouter
import bramerex.ru.fitnesskit.modules.scheduled_lessons.router.ScheduledLessonsRouterImpl
import bramerex.ru.fitnesskit.modules.scheduled_lessons.view.ScheduledLessonsFragment

/**
 * Scheduled lessons assembler
 * @see [ScheduledLessonsAssembler.assemble]
 */
class ScheduledLessonsAssembler {

    /**
     * Собирает модуль и инициализирует его
     * Связывает между собой Presenter, Interactor, Router, View
     * Предоставляет им зависимости
     */
    fun assemble(view: ScheduledLessonsFragment) {
        // The database is reached through the fragment's context, so this needs that context when
        // called; both interactors below share this one instance.
        val db = FitnessKitApp
                .components(view.context)
                .appComponent()
                .db()

        val interactor: ScheduledLessonsInteractor = ScheduledLessonsInteractorImpl(db)
        val mapper: ScheduledLessonsMapper = ScheduledLessonsMapperImpl()
        // An interactor from the chat module, built on the same database; its results go to the
        // presenter through setOutput below.
        val chatInteractor = ChatRoomIdInteractorImpl(db)

        val router: ScheduledLessonsRouter = ScheduledLessonsRouterImpl(view)

        val presenter = ScheduledLessonsPresenterImpl(interactor,
                chatInteractor, router, mapper)

        // The presenter needs the chat interactor in its constructor, so the link back to the
        // presenter can only be made here, afterwards.
        chatInteractor.setOutput(presenter)
        presenter.setView(view)

        // Handing the presenter to the fragment comes after the presenter already knows its view.
        view.setPresenter(presenter)
    }
}
