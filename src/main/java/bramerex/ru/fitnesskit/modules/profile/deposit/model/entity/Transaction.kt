/*
 * A single deposit transaction; the interactor sorts lists of these by `date`.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.model.entity

import java.util.Date

class Transaction (
        var id: String,
        var date: Date,
        var name: String,
        var cost: Float
)
