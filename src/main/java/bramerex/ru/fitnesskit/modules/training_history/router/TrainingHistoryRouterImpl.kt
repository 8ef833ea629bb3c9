/*
 * Router implementation that keeps the view it was built with and adds no behaviour.
 */
package bramerex.ru.fitnesskit.modules.training_history.router

import bramerex.ru.fitnesskit.base.BaseView

class TrainingHistoryRouterImpl(val fragment: BaseView) : TrainingHistoryRouter {

}
