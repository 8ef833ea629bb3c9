package bramerex.ru.fitnesskit.app.club

import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

object ClubsChecker {

    /**
     * True when both lists hold equal clubs regardless of order, comparing the fields copied into
     * ClubData with the selection flag forced to false.
     */
    fun checkEquals(oldClubs: List<Club>, newClubs: List<Club>): Boolean {
        if (oldClubs.size != newClubs.size) return false
        val newClubsData = newClubs.map { ClubData(it.id, it.name, it.address, it.phoneNumberFormatted, it.vkNewsDomain, it.instagramDomain, it.website, it.workTime, it.displayText, it.latitude, it.longitude, it.contactsLineImage, false, it.ofertaUrl, it.vkPostHeader) }
        val oldClubsData = oldClubs.map { ClubData(it.id, it.name, it.address, it.phoneNumberFormatted, it.vkNewsDomain, it.instagramDomain, it.website, it.workTime, it.displayText, it.latitude, it.longitude, it.contactsLineImage, false, it.ofertaUrl, it.vkPostHeader) }
        // Each club must occur as often in both lists; with the sizes alike, that makes them equal
        // as multisets, duplicates included.
        newClubsData.forEach { if (oldClubsData.count { oldClub -> oldClub == it } != newClubsData.count { newClub -> newClub == it }) return false }
        return true
    }
}
