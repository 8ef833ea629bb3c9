/*
 * The actions that the club picker view can ask for.
 */
package bramerex.ru.fitnesskit.modules.selectclub.presenter

interface SelectClubPresenter {
    fun clubSelected(clubId: Int)
    fun requestClubs()
}
