/*
 * Holds one read-only string, which is empty when no argument is given.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter.item

class CommonDebtItem(val commonDebt: String = "")
