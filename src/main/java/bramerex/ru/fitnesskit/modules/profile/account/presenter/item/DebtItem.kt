/*
 * A mutable holder pairing a debt's name and Float cost with a document id.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter.item

class DebtItem(var name: String,
               var cost: Float,
               var documentId: String)
