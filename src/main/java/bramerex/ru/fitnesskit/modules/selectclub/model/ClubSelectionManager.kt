package bramerex.ru.fitnesskit.modules.selectclub.model

/**
 * Remembers whether the user has already chosen a club.
 */
interface ClubSelectionManager {
    val isClubSelected: Boolean

    /**
     * This interface offers no way to clear the flag once it is set.
     */
    fun setClubSelection()
}
