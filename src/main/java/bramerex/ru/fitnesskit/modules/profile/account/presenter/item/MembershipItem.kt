/*
 * A mutable holder for a membership's name, date as text, Status from the account model, and id.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter.item

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Status

class MembershipItem(var name: String,
                     var date: String,
                     var status: Status,
                     var id: String)
