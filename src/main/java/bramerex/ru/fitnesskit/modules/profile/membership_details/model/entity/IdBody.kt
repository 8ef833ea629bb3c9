package bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity

/**
 * Request body carrying the membership id.
 */
class IdBody(val id: String)
