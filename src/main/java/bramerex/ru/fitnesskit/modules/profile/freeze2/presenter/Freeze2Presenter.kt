/*
 * The freeze screen's single action: its freeze button was pressed.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.presenter

interface Freeze2Presenter {
    fun freezePressed()
}
