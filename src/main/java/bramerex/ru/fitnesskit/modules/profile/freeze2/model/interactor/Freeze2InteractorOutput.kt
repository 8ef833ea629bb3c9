/*
 * Reports only whether a freeze request succeeded or failed.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.model.interactor

interface Freeze2InteractorOutput {
    fun successFreeze()

    fun errorFreeze()
}
