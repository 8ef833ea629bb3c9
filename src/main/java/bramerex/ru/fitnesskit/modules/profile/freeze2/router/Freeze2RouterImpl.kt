/*
 * Keeps a reference to the screen's view but declares no navigation methods.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.router

import bramerex.ru.fitnesskit.base.BaseView

class Freeze2RouterImpl(val fragment: BaseView) : Freeze2Router {
}
