/*
 * Holds the colour resource ids for debt background and text as mutable companion values.
 */
package bramerex.ru.fitnesskit.modules.profile.debts

import bramerex.ru.fitnesskit.R

class DebtsSettings {

    companion object {
        var DEBT_BACKGROUND_COLOR = R.color.colorPrimary
        var DEBT_TEXT_COLOR = R.color.white
    }
}
