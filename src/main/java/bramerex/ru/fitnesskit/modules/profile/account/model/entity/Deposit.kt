/*
 * One deposit with its balance; bonus is nullable and defaults to false.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.entity

class Deposit (
        var id: String,
        var name: String,
        var balance: Float,
        var bonus: Boolean? = false
)
