/*
 * Callbacks that hand converted coach lists to the presenter, one for cached data and one for
 * fetched data.
 */
package bramerex.ru.fitnesskit.modules.team.team.model.interactor;

import java.util.List;

import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData;

public interface TeamInteractorOutput {

    void receiveCoachesData(List<CoachData> coaches);
    void receiveCoachesDataFromBackend(List<CoachData> coaches);
}
