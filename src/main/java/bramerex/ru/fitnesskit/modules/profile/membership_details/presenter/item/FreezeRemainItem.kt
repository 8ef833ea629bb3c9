package bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item

/**
 * Freeze days granted in total and still left, bound in component_freeze_remain.
 */
class FreezeRemainItem(
    val totalFreezeCount: Int,
    val freezeBalance: Int
)
