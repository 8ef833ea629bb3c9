/*
 * Wraps Realm storage for the app: one Realm is opened on the constructing thread, and a second is
 * opened on RxJava's single scheduler. Both come from createRealm, which resets Realm's default
 * configuration and then takes the default instance. A settings flag chooses between a migrating
 * configuration and one that deletes the file when the schema changed. All queries and writes
 * below go through the constructing-thread Realm. Write helpers run inside executeTransaction and
 * pass caught exceptions to the ErrorHandler instead of rethrowing. The chosen club lives in its
 * own SelectedClub row, which persistClubs rebuilds.
 */
package bramerex.ru.fitnesskit.db

import android.util.Log

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmObject

import bramerex.ru.fitnesskit.app.club.Club
import bramerex.ru.fitnesskit.app.club.SelectedClub
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.fcm.FcmToken
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.UserDto
import bramerex.ru.fitnesskit.user.User

class DB(private val errorHandler: ErrorHandler) {

    companion object {
        /**
         * Both configurations use this version; a stored file at another version goes through
         * DBMigration or is wiped.
         */
        const val REALM_SCHEMA_VERSION = 12L

        var TAG = "DB"
            private set
    }

    /**
     * Realm instances are confined to the thread that opened them, so every helper here must be
     * called from the thread that built this DB.
     */
    val realm : Realm = createRealm()
    /**
     * Assigned later on the single scheduler; reading it before that onNext has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backgroundRealm : Realm
    init {
        // The background Realm is opened on the single-thread scheduler it will be used from
        Observable.just(Unit)
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .subscribeBy(
                        onError = {ErrorHandler().handle(it)},
                        onNext = {backgroundRealm = createRealm()}
                        )
    }

    /**
     * Returns null when no row exists, while getSelectedClub below throws a NullPointerException
     * through !! in that case.
     */
    fun getSelectedClubOrNull() : SelectedClub?
        = realm.where(SelectedClub::class.java).findAll().firstOrNull()

    fun getSelectedClub() : SelectedClub
        = realm.where(SelectedClub::class.java).findFirst()!!

    /**
     * Property form of getSelectedClub() for Kotlin callers (db.selectedClub).
     */
    val selectedClub : SelectedClub
        /**
         * The JvmName keeps this getter from clashing on the JVM with the getSelectedClub()
         * method, since both would otherwise compile to the same signature.
         */
        @JvmName("selectedClubProperty") get() = getSelectedClub()

    fun createRealm() : Realm {
        return if (Settings.DATABASE_MIGRATIONS_NEEDED) getRealmWithMigration()
        else getRealmWithoutMigration()
    }

    private fun getRealmWithMigration() : Realm {
        // The default configuration is process-wide, so each createRealm call replaces it for
        // every later getDefaultInstance.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder()
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(DBMigration())
                .build())
        return Realm.getDefaultInstance()
    }

    private fun getRealmWithoutMigration() : Realm {
        Realm.setDefaultConfiguration(RealmConfiguration.Builder()
                .schemaVersion(REALM_SCHEMA_VERSION)
                .deleteRealmIfMigrationNeeded()
                .build())
        return Realm.getDefaultInstance()
    }

    /**
     * This throws inside the transaction if no SelectedClub row exists yet, for example before
     * persistClubs has run. The error is caught and reported, and nothing is written.
     */
    fun persistSelectedClub(club: Club) {
        Log.d(TAG, "persistSelectedClub")
        try {
            realm.executeTransaction {
                getSelectedClub().club = club
            }
        } catch (e: Exception) {
            errorHandler.handle(e.localizedMessage)
        }
    }

    fun findClubObject(id: Int): Club {
        return realm.where(Club::class.java).equalTo("id", id).findFirst()!!
    }

    fun <Type: RealmObject> findObject(clazz: Class<Type>, id: Int): Type? = realm
            .where(clazz)
            .equalTo("id", id)
            .findFirst()

    fun persistClubs(clubs: List<Club>, selectedClubId: Int) {
        Log.d(TAG, "persistClubs, selectedClubId: $selectedClubId")
        try {
            realm.executeTransaction {
                // Both tables are cleared first, so clubs absent from the new list disappear.
                it.delete(Club::class.java)
                it.delete(SelectedClub::class.java)
                it.insertOrUpdate(clubs)
                // For ids 3 and 5 with selectedClubId 7, no club matches, and SelectedClub(null)
                // is stored.
                val club: Club? = clubs.firstOrNull { it.id == selectedClubId }
                it.insertOrUpdate(SelectedClub(club))
            }
        } catch (e: Exception) {
            errorHandler.handle(e.localizedMessage)
        }
    }

    fun loadClubs(): MutableList<Club> {
        Log.d(TAG, "loadClubs")
        // Returns a live result set sorted by name, while loadOldClubs sorts by id.
        return realm.where(Club::class.java).findAll().sort("name")
    }

    fun loadOldClubs(): MutableList<Club> {
        Log.d(TAG, "loadOldClubs")
        return realm.where(Club::class.java).findAll().sort("id")
    }

    fun <Type : RealmObject> loadObjects(clazz: Class<Type>): MutableList<Type> {
        Log.d(TAG, "loadObjects")
        return realm.where(clazz).findAll()
    }

    fun persistObject(obj: RealmObject) {
        Log.d(TAG, "persistObject")
        try {
            realm.executeTransaction {
                it.insertOrUpdate(obj)
            }
        } catch (e: Exception) {
            errorHandler.handle(e.localizedMessage)
        }
    }

    fun persistObjects(objects: List<out RealmObject>) {
        Log.d(TAG, "persistObjects")
        try {
            realm.executeTransaction {
                it.insertOrUpdate(objects)
            }
        } catch (e: Exception) {
            errorHandler.handle(e.localizedMessage)
        }
    }

    fun <Type: RealmObject> allObjects(clazz: Class<Type>): MutableList<Type> {
        Log.d(TAG, "allObjects")
        return realm.where(clazz).findAll()
    }

    /**
     * These overloads exist so that each call reaches Realm's equalTo overload for the matching
     * value type.
     */
    fun <Type: RealmObject> findObjects(clazz: Class<Type>, fieldName: String, value: Boolean): MutableList<Type> =
            realm.where(clazz).equalTo(fieldName,value).findAll()

    fun <Type: RealmObject> findObjects(clazz: Class<Type>, fieldName: String, value: Int): MutableList<Type> =
            realm.where(clazz).equalTo(fieldName,value).findAll()

    fun <Type: RealmObject> findObjects(clazz: Class<Type>, fieldName: String, value: String): MutableList<Type> =
            realm.where(clazz).equalTo(fieldName,value).findAll()

    fun persistUser() {
        // This lookup sits outside the try, so an empty UserDto table throws to the caller.
        val dto = loadObjects(UserDto::class.java)[0]
        try {
            // The stored dto is a managed object, so its fields can only be set inside a write
            // transaction.
            realm.executeTransaction {
                dto.name = User.instance.name
                dto.lastName = User.instance.lastName
                dto.gender = User.instance.gender
                dto.imageURL = User.instance.imageURL
                dto.email = User.instance.email
                dto.isAuthenticated = User.instance.isAuthenticated
                dto.role = User.instance.role
                dto.birthDate = User.instance.birthDate
            }
        } catch (e: Exception) {
            errorHandler.handle(e.localizedMessage)
        }
    }

    fun fcmTokenSavedOnbackend(savedOnBackend : Boolean) {
        val tokenList = loadObjects(FcmToken::class.java)
        // The update runs only when exactly one token is stored; with zero or several tokens,
        // nothing changes.
        if (tokenList.size == 1) {
            val token = tokenList[0]
            try {
                realm.executeTransaction {
                    token.savedOnBackend = savedOnBackend
                }
            } catch (e: Exception) {
                // This call passes the exception itself to the handler, unlike the other helpers,
                // which pass its localized message.
                errorHandler.handle(e)
            }
        }
    }

    fun deleteObjects(objects: List<RealmObject>) {
        Log.d(TAG, "deleteObjects")
        try {
            realm.executeTransaction {
                // Deleting an unmanaged or already-deleted object throws, which cancels the whole
                // transaction, so none of the objects are removed.
                objects.forEach{
                    it.deleteFromRealm()
                }
            }
        } catch (e: Exception) {
            errorHandler.handle(e.localizedMessage)
        }
    }

    fun <T : RealmObject> deleteAllObjects(clazz: Class<T>) {
        Log.d(TAG, "deleteAllObjects")
        try {
            realm.executeTransaction {
                it.delete(clazz)
            }
        } catch (e: Exception) {
            errorHandler.handle(e.localizedMessage)
        }
    }
}
