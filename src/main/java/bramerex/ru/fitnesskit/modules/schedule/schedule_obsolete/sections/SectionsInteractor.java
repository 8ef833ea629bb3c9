/*
 * Supplies section lessons to the shared schedule interactor flow. Cached lessons are read from
 * the database, filtered by the section type. Remote lessons are fetched for the currently
 * selected club, and each fetched lesson is tagged with the section type.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.sections;

import android.content.Context;

import java.util.List;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.backend.ScheduleWebDataStore;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.entity.Lesson;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.entity.LessonType;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.interactor.ScheduleInteractorImpl;

import retrofit2.Call;

public class SectionsInteractor extends ScheduleInteractorImpl {

    public SectionsInteractor(Context context, DB db) {
        super(context, db);
    }

    @Override
    protected List<Lesson> loadLessonsFromDB() {
        return db.findObjects(Lesson.class, "type", LessonType.SECTION.getType());
    }

    @Override
    protected Call<List<Lesson>> getRequest(ScheduleWebDataStore dataStore) {
        // The club id comes from the database's selected club, so the fetch follows whichever club
        // the user has chosen.
        return dataStore.getSections(db.getSelectedClub().getClub().id);
    }

    @Override
    protected void extractLessons(List<Lesson> lessons) {
        // Tagging every fetched lesson makes it match the type filter used in loadLessonsFromDB if
        // it is later stored.
        this.lessons = lessons;
        for (Lesson lesson : lessons) {
            lesson.setType(LessonType.SECTION.getType());
        }
    }

}
