/*
 * Turns a list of clubs into the flat row list that the picker shows, with full dividers around
 * each club. Each ClubItem keeps only the id, name and address.
 */
package bramerex.ru.fitnesskit.modules.selectclub.presenter

import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

class SelectClubUIMapperImpl : SelectClubUIMapper {

    /**
     * For two clubs the result is divider, club, divider, club, divider, which is five items. An
     * empty list gives just one divider.
     */
    override fun map(clubs: List<ClubData>): List<Any> {
        val result = mutableListOf<Any>()
        result.add(FullDividerItem())
        clubs.forEach {
            result.add(ClubItem(it.id, it.name, it.address))
            result.add(FullDividerItem())
        }
        return result
    }
}
