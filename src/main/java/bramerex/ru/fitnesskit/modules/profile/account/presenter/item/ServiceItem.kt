/*
 * A mutable holder for a service's name, Int count, Status and date kept as text.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter.item

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Status

class ServiceItem(var name: String,
                  var count: Int,
                  var status: Status,
                  var date: String)
