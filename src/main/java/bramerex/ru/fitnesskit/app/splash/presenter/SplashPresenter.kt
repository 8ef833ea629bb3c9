package bramerex.ru.fitnesskit.app.splash.presenter

interface SplashPresenter {
	fun splashCreate()
}
