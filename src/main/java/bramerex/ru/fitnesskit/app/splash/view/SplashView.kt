package bramerex.ru.fitnesskit.app.splash.view

/**
 * The splash screen asks nothing of its view; the type only marks who the presenter belongs to.
 */
interface SplashView
