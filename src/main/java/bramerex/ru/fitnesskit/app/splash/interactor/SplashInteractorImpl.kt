package bramerex.ru.fitnesskit.app.splash.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.selectclub.model.ClubSelectionManager

class SplashInteractorImpl(db: DB, private val clubSelectionManager: ClubSelectionManager) : BaseInteractor<Unit>(db), SplashInteractor {
	/**
	 * Loads every club just to count them.
	 */
	override fun getClubsCount(): Int {
		return db.loadClubs().size
	}

	override fun isClubSelected(): Boolean {
		return clubSelectionManager.isClubSelected
	}
}
