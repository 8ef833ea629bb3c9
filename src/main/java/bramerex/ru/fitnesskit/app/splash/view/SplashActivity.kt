/*
 * Startup activity that has SplashAssembler wire it up, lets its presenter handle startup, then
 * closes itself at once without setting a content view.
 */
package bramerex.ru.fitnesskit.app.splash.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import bramerex.ru.fitnesskit.app.splash.SplashAssembler
import bramerex.ru.fitnesskit.app.splash.presenter.SplashPresenter

class SplashActivity : AppCompatActivity(), SplashView {

    lateinit var presenter: SplashPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before the presenter call, because reading the lateinit presenter before it
        // is set throws.
        SplashAssembler().assemble(this)
        presenter.splashCreate()
        finish()
    }
}
