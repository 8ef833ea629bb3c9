/*
 * Narrows the shared schedule loading to group lessons. Cached lessons are read by their type
 * column, and the group lessons endpoint is called for the club currently selected in the
 * database. Every lesson in a successful response is stamped with the group type before the base
 * callback persists it, so the next database read finds it again.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.group;

import android.content.Context;

import java.util.List;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.backend.ScheduleWebDataStore;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.entity.Lesson;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.entity.LessonType;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.interactor.ScheduleInteractorImpl;

import retrofit2.Call;

public class GroupLessonInteractor extends ScheduleInteractorImpl {

    public GroupLessonInteractor(Context context, DB db) {
        super(context, db);
    }

    @Override
    protected List<Lesson> loadLessonsFromDB() {
        return db.findObjects(Lesson.class, "type", LessonType.GROUP.getType());
    }

    @Override
    protected Call<List<Lesson>> getRequest(ScheduleWebDataStore webDataStore) {
        return webDataStore.getSchedule(db.getSelectedClub().getClub().id);
    }

    @Override
    protected void extractLessons(List<Lesson> lessons) {
        // The base call must run first because it stores the response list in this.lessons; the
        // loop then tags that stored list, which is the one the callback persists.
        super.extractLessons(lessons);
        for (Lesson lesson : this.lessons) {
            lesson.setType(LessonType.GROUP.getType());
        }
    }
}
