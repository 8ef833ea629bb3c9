/*
 * Reads schedule data from Realm through DB: lessons by club and date range, tabs by club, and
 * trainers. Saving and deleting are passed straight to DB. Methods ending in Background query
 * db.backgroundRealm, and the others query db.realm. The results come from findAll(), so they are
 * RealmResults tied to the Realm that made them.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.db

import io.realm.RealmObject
import java.util.Date
import bramerex.ru.fitnesskit.app.club.SelectedClub
import bramerex.ru.fitnesskit.db.DB

class TimeTableDB constructor(val db: DB) {

    /**
     * Takes the club id from the caller; the overload below reads the selected club itself.
     */
    fun loadTimeTable(startDate: Date, endDate: Date, selectedClubId: Int): List<TimeTableLessonModel> {
        return db.realm.where(TimeTableLessonModel::class.java)
                .equalTo("clubId", selectedClubId)
                .between("date", startDate, endDate)
                .findAll()
    }

    fun loadTimeTable(startDate: Date, endDate: Date): List<TimeTableLessonModel> {
        val realm = db.realm
        // Throws NullPointerException if the selected club record has no club set.
        val selectedClubId = db.getSelectedClub().club!!.id

        return realm.where(TimeTableLessonModel::class.java)
                .equalTo("clubId", selectedClubId)
                .between("date", startDate, endDate)
                .findAll()
    }

    fun loadTimeTableBackground(startDate: Date, endDate: Date): List<TimeTableLessonModel> {
        val realm = db.backgroundRealm
        // Reads the selection from the background realm itself. With no selection it uses 0, which
        // matches only lessons left at the default clubId.
        val selectedClubId = realm.where(SelectedClub::class.java)
                .findFirst()?.club?.id ?: 0

        return realm.where(TimeTableLessonModel::class.java)
                .equalTo("clubId", selectedClubId)
                .between("date", startDate, endDate)
                .findAll()
    }

    fun loadTabs(selectedClubId: Int): List<TabModel> {
        return db.realm.where(TabModel::class.java)
                .equalTo("clubId", selectedClubId)
                .findAll()
    }

    /**
     * No club filter: trainers carry no clubId, so every stored trainer is returned.
     */
    fun loadTrainers(): List<TimeTableTrainerModel> {
        return db.realm.where(TimeTableTrainerModel::class.java)
                .findAll()
    }

    fun loadTrainersBackground(): List<TimeTableTrainerModel> {
        return db.backgroundRealm.where(TimeTableTrainerModel::class.java)
                .findAll()
    }

    /**
     * Deletion and saving are done by DB.
     */
    fun deleteObjects(objects: List<RealmObject>) = db.deleteObjects(objects)

    fun persistObjects(objects: List<RealmObject>) = db.persistObjects(objects)

}
