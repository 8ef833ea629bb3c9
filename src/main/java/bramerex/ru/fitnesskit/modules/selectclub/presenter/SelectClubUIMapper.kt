/*
 * Turns ClubData into row items for the club selection list.
 */
package bramerex.ru.fitnesskit.modules.selectclub.presenter

interface SelectClubUIMapper {
    fun map(clubs: List<ClubData>): List<Any>
}
