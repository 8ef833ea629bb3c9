/*
 * Contract for the club screen: show mixed club and divider rows, or close.
 */
package bramerex.ru.fitnesskit.modules.selectclub.view

interface SelectClubView {
    fun showClubs(data: List<Any>)
    fun finish()
}
