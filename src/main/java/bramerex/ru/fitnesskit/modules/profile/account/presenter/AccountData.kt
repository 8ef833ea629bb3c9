/*
 * Mutable holder passed from the interactor to the presenter and mapper: the user data, four
 * account lists and a total debt. Every list defaults to empty and the debt defaults to 0f, so
 * only userData is required.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Membership
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Package
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserData

class AccountData(var userData: UserData,
                  var deposits: List<Deposit> = listOf(),
                  var memberships: List<Membership> = listOf(),
                  var packages: List<Package> = listOf(),
                  var services: List<Service> = listOf(),
                  var commonDebt: Float = 0f)
