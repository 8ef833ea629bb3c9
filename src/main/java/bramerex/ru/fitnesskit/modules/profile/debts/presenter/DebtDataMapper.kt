/*
 * Contract for turning debt records into the mixed row list that the debts screen shows.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.presenter

interface DebtDataMapper {
    fun map(debtsData: List<DebtData>): List<Any>
}
