/*
 * Loads the selected club's coaches from the local database and from the backend, and turns each
 * stored Coach entity into a CoachData for the presenter. requestTeam first delivers the cached
 * list synchronously through receiveCoachesData, then enqueues a network request whose callback
 * delivers again through receiveCoachesDataFromBackend. The coaches field holds whichever list was
 * loaded last. On success the fetched list replaces every stored Coach before it is delivered.
 */
package bramerex.ru.fitnesskit.modules.team.team.model.interactor;

import java.util.ArrayList;
import java.util.List;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.team.team.model.entity.Coach;
import bramerex.ru.fitnesskit.modules.team.team.model.entity.CoachDepartment;
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData;
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachDepartmentData;
import bramerex.ru.fitnesskit.network.BaseCallback;
import bramerex.ru.fitnesskit.network.ServiceFactory;

import retrofit2.Call;
import retrofit2.Response;

public class TeamInteractorImpl extends TeamInteractor {

    /**
     * Starts as an empty list, so an error callback before any load delivers an empty list to the
     * presenter.
     */
    private List<Coach> coaches = new ArrayList<>();

    public TeamInteractorImpl(DB db) {
        super(db);
    }

    @Override
    public void requestTeam() {
        coaches = loadCoachesFromDB();
        interactorOutput.receiveCoachesData(createCoachesData(coaches));

        // The club id is read when the request is made, so the fetch follows whichever club is
        // selected at that moment.
        int clubId = db.getSelectedClub().getClub().id;
        ServiceFactory.getTeamWebDataStore().getTeam(clubId).enqueue(new TeamWebDataStoreCallback());
    }

    @Override
    public void requestTeamFromDB() {
        coaches = loadCoachesFromDB();
        interactorOutput.receiveCoachesData(createCoachesData(coaches));
    }

    @Override
    public void requestTeamFromBackend() {
        int clubId = db.getSelectedClub().getClub().id;
        ServiceFactory.getTeamWebDataStore().getTeam(clubId).enqueue(new TeamWebDataStoreCallback());
    }

    private List<Coach> loadCoachesFromDB() {
        return db.allObjects(Coach.class);
    }

    /**
     * Copies each coach field by field, flattening its departments to name and position pairs; an
     * empty coach list gives an empty result.
     */
    private List<CoachData> createCoachesData(List<Coach> coaches) {
        List<CoachData> coachesData = new ArrayList<>();
        for (Coach coach :
                coaches) {
            List<CoachDepartmentData> coachDepartmentsData = new ArrayList<>();
            for (CoachDepartment department :
                    coach.getDepartments()) {
                coachDepartmentsData.add(new CoachDepartmentData(department.getName(),
                        department.getPosition()));
            }
            coachesData.add(new CoachData(coach.getId(),
                                          coach.getName(),
                                          coach.getPosition(),
                                          coach.getPhone(),
                                          coach.getEmail(),
                                          coach.getText(),
                                          coach.getImageUrl(),
                                          coach.getWorkingHours(),
                                          coachDepartmentsData));
        }
        return coachesData;
    }

    private class TeamWebDataStoreCallback extends BaseCallback<List<Coach>> {

        @Override
        protected void onSuccess(Call<List<Coach>> call, Response<List<Coach>> response) {
            super.onSuccess(call, response);
            // The field now holds the fetched list, so a later error callback re-sends it.
            coaches = response.body();
            // Old rows are deleted before the new list is persisted, so coaches missing from the
            // response also disappear from the cache.
            db.deleteAllObjects(Coach.class);
            db.persistObjects(coaches);
            interactorOutput.receiveCoachesDataFromBackend(createCoachesData(coaches));
        }

        @Override
        protected void onError(Call<List<Coach>> call) {
            super.onError(call);
            // Falls back to the last loaded list, so the presenter still gets its backend-stage
            // callback after a failure.
            interactorOutput.receiveCoachesDataFromBackend(createCoachesData(coaches));
        }
    }
}
