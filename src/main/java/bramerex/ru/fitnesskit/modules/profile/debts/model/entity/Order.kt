/*
 * Mutable order record; the interactor fills in defaults for missing DTO fields.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.model.entity

class Order (var id: Int,
             var orderId: String,
             var amount: Float)
