/*
 * Holds everything the full-profile request returns as five lists of account entries.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.entity

class AccountResponse (
        var deposits: List<Deposit>,
        var memberships: List<Membership>,
        var packages: List<Package>,
        var services: List<Service>,
        var debts: List<Debt>
)
