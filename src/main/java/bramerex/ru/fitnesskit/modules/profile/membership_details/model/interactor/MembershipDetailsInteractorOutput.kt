package bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor

import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail

/**
 * Receives each loaded detail, or the failure of its request, on the main thread.
 */
interface MembershipDetailsInteractorOutput {
    fun receiveData(data: MembershipDetail)

    fun receiveError()
}
