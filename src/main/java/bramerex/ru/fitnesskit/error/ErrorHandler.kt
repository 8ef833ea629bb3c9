package bramerex.ru.fitnesskit.error

import android.util.Log

/**
 * Reports errors to the log; it never rethrows.
 */
open class ErrorHandler {

    fun handle(message: String?) {
        Log.e(TAG, message ?: "null")
    }

    fun handle(e: Throwable) {
        // A throwable may have no message; toString then still names its type.
        Log.e(TAG, e.localizedMessage ?: e.toString(), e)
    }

    companion object {
        const val TAG = "ErrorHandler"
    }
}
