package bramerex.ru.fitnesskit.app.splash.router

interface SplashRouter {
	fun openMainApp()
	fun openSelectClub()
}
