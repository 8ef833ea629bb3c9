package bramerex.ru.fitnesskit.fcm

import io.realm.RealmObject

/**
 * The FCM token of this device and whether the backend already has it.
 */
open class FcmToken(var token: String = "", var savedOnBackend: Boolean = false) : RealmObject()
