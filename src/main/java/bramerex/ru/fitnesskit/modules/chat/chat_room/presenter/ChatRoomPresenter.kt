/*
 * Presenter contract covering the first load, a reload and a tap on a list position.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.presenter

interface ChatRoomPresenter {
    fun requestData()
    fun reloadData()
    fun itemClicked(pos: Int)
}
