/*
 * Declares the single operation that requests freezing a membership by a count.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.model.interactor

interface Freeze2Interactor {
    fun freeze(membershipId: String, count: Int)
}
