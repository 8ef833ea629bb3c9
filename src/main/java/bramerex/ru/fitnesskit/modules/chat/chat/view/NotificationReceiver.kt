package bramerex.ru.fitnesskit.modules.chat.chat.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import bramerex.ru.fitnesskit.base.BaseView

/**
 * Reloads the screen when a push notification arrives; registered by the screen while it is
 * started.
 */
class NotificationReceiver(private val view: BaseView) : BroadcastReceiver() {

    /**
     * Context and intent are ignored: any broadcast this receiver is registered for triggers a
     * full reload.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        view.reload()
    }
}
