/*
 * Holds one club's data as it moves from the interactor to the presenter and mapper. Every field
 * is mutable and has an empty or zero default, so `ClubData()` is valid. Equality is by value
 * across all fields.
 */
package bramerex.ru.fitnesskit.modules.selectclub.presenter

/**
 * hashCode is not overridden next to equals.
 */
class ClubData(
        var id: Int = 0,
        var name: String = "",
        var address: String = "",
        var phoneNumberFormatted: String = "",
        var vk: String = "",
        var instagram: String = "",
        var web: String = "",
        var workTime: String = "",
        var displayText: String = "",
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var contactsLineImage: Int = 0,
        var isSelectedClub: Boolean = false,
        var ofertaUrl: String = "",
        var vkPostHeader: String = "") {

    /**
     * Two instances are equal only when all fifteen fields match, including isSelectedClub. So the
     * same club marked selected and not selected counts as two different values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs the exact same runtime class. A null argument gives a null javaClass through the
        // safe call and so returns false.
        if (javaClass != other?.javaClass) return false

        other as ClubData

        if (id != other.id) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (phoneNumberFormatted != other.phoneNumberFormatted) return false
        if (vk != other.vk) return false
        if (instagram != other.instagram) return false
        if (web != other.web) return false
        if (workTime != other.workTime) return false
        if (displayText != other.displayText) return false
        // The coordinates are compared as plain Doubles, so they must match exactly. No tolerance
        // is allowed.
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (contactsLineImage != other.contactsLineImage) return false
        if (isSelectedClub != other.isSelectedClub) return false
        if (ofertaUrl != other.ofertaUrl) return false
        if (vkPostHeader != other.vkPostHeader) return false

        return true
    }

}
