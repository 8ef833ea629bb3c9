/*
 * Callback that receives the clubs, as ClubData, for club selection.
 */
package bramerex.ru.fitnesskit.modules.selectclub.model.interactor

import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

interface SelectClubInteractorOutput {
    fun receiveClubs(clubs: List<ClubData>)
}
