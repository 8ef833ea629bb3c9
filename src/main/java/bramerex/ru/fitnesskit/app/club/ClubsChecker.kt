package bramerex.ru.fitnesskit.app.club

import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

object ClubsChecker {

    /**
     * True when both lists hold equal clubs regardless of order, comparing the fields copied into
     * ClubData with the selection flag forced to false.
     */
    fun checkEquals(oldClubs: List<Club>, newClubs: List<Club>): Boolean {
        if (oldClubs.size != newClubs.size) return false
        val oldClubsData = newClubs.map { ClubData(it.id, it.name, it.address, it.phoneNumberFormatted, it.vkNewsDomain, it.instagramDomain, it.website, it.workTime, it.displayText, it.latitude, it.longitude, it.contactsLineImage, false, it.ofertaUrl, it.vkPostHeader) }
        val newClubsData = oldClubs.map { ClubData(it.id, it.name, it.address, it.phoneNumberFormatted, it.vkNewsDomain, it.instagramDomain, it.website, it.workTime, it.displayText, it.latitude, it.longitude, it.contactsLineImage, false, it.ofertaUrl, it.vkPostHeader) }
        // Membership is checked one way only, so duplicates can make unequal lists compare equal;
        // the size check above keeps lengths alike.
        oldClubsData.forEach { if (newClubsData.firstOrNull { newClub -> newClub == it } == null) return false }
        return true
    }
}
