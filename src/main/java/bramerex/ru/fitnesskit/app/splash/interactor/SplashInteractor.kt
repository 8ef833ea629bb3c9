package bramerex.ru.fitnesskit.app.splash.interactor

interface SplashInteractor {
	fun getClubsCount(): Int
	fun isClubSelected(): Boolean
}
