/*
 * Maps a status name to a display title, background drawable and text colour resource, so raw
 * status strings from the entities can be styled.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.entity

import bramerex.ru.fitnesskit.R

enum class Status(var title: String, var background: Int, var textColor: Int) {

    Active("АКТИВНО", R.drawable.active, R.color.active_text),
    Locked("НЕАКТИВНО", R.drawable.not_active, R.color.not_active_text),
    Frozen ("ЗАМОРОЖЕНО", R.drawable.frozen, R.color.frozen_text);

    companion object {
        // Unknown status names fall back to Locked
        fun convert(string: String): Status {
            return try {
                // valueOf matches the constant name exactly and case-sensitively, so only
                // "Active", "Locked" or "Frozen" match; "ACTIVE" or "active" yield Locked.
                Status.valueOf(string)
            } catch (e: IllegalArgumentException) {
                Locked
            }
        }
    }

}
