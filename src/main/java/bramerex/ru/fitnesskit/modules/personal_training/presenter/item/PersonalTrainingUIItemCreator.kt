/*
 * Contract for turning a list of services into the screen's ordered UI items.
 */
package bramerex.ru.fitnesskit.modules.personal_training.presenter.item

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service

interface PersonalTrainingUIItemCreator {

    fun create(services: List<Service>): List<Any>

}
