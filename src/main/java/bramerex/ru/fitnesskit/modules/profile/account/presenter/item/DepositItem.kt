/*
 * A mutable holder for a deposit's name, formatted name, amount text, id and bonus flag.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter.item

class DepositItem(var name: String,
                  var nameFormatted: String,
                  var amount: String,
                  var id: String,
                  var bonus: Boolean)
