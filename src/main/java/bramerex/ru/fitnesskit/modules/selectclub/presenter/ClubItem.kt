package bramerex.ru.fitnesskit.modules.selectclub.presenter

/**
 * One club row of the selection list, bound in select_club_item.
 */
class ClubItem(
        val id: Int,
        val name: String,
        val address: String
)
