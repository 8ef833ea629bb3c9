/*
 * Navigation contract for the training history module; it declares no members.
 */
package bramerex.ru.fitnesskit.modules.training_history.router

interface TrainingHistoryRouter {

}
