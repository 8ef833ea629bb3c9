/*
 * Contract for loading the clubs and selecting one club by id.
 */
package bramerex.ru.fitnesskit.modules.selectclub.model.interactor

interface SelectClubInteractor {
    fun requestClubs()

    fun selectClub(id: Int)
}
