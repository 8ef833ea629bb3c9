/*
 * Navigation from club selection into the main part of the app.
 */
package bramerex.ru.fitnesskit.modules.selectclub.router

interface SelectClubRouter {
    fun openMainApp()
}
