/*
 * Narrows the shared schedule loading to martial arts lessons. The database query filters on the
 * martial art type, the request goes to the martial arts endpoint for the selected club, and each
 * lesson from a successful response is given that type. Without the tagging, freshly saved lessons
 * would not match the type filter on the next cached read.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.martialarts;

import android.content.Context;

import java.util.List;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.backend.ScheduleWebDataStore;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.entity.Lesson;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.entity.LessonType;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.interactor.ScheduleInteractorImpl;

import retrofit2.Call;

public class MartialArtsInteractor extends ScheduleInteractorImpl {

    public MartialArtsInteractor(Context context, DB db) {
        super(context, db);
    }

    @Override
    protected List<Lesson> loadLessonsFromDB() {
        return db.findObjects(Lesson.class, "type", LessonType.MARTIAL_ART.getType());
    }

    @Override
    protected Call<List<Lesson>> getRequest(ScheduleWebDataStore webDataStore) {
        return webDataStore.getMartialArts(db.getSelectedClub().getClub().id);
    }

    @Override
    protected void extractLessons(List<Lesson> lessons) {
        // Order matters: the super call sets this.lessons, and only then can the loop tag those
        // objects before they are persisted.
        super.extractLessons(lessons);
        for (Lesson lesson : this.lessons) {
            lesson.setType(LessonType.MARTIAL_ART.getType());
        }
    }
}
