package bramerex.ru.fitnesskit.modules.selectclub.model

import android.content.Context
import bramerex.ru.fitnesskit.app.FitnessKitApp

/**
 * Keeps the flag in the app preferences; with no context nothing is stored and no club counts as
 * selected.
 */
class ClubSelectionManagerImpl(private val context: Context?) : ClubSelectionManager {

    /**
     * Read from the preferences on every access, so a flag set anywhere in the app shows up here.
     */
    override val isClubSelected: Boolean
        get() = context?.getSharedPreferences(FitnessKitApp.APP_PREFERENCES, Context.MODE_PRIVATE)
                ?.getBoolean(CLUB_SELECTED_KEY, false) ?: false

    override fun setClubSelection() {
        // apply writes to disk in the background, but isClubSelected sees the new value at once.
        context?.getSharedPreferences(FitnessKitApp.APP_PREFERENCES, Context.MODE_PRIVATE)
                ?.edit()
                ?.putBoolean(CLUB_SELECTED_KEY, true)
                ?.apply()
    }

    companion object {
        /**
         * Renaming this key makes users who already chose a club look as if they had not.
         */
        private const val CLUB_SELECTED_KEY = "CLUB_SELECTED"
    }
}
