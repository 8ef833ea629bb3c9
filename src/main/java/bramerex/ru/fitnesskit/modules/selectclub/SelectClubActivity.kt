/*
 * Shows the club picker screen. It sets up the toolbar and titles it, then puts a
 * SelectClubFragment into the content frame, which holds the rest of the screen logic.
 */
package bramerex.ru.fitnesskit.modules.selectclub

import android.os.Bundle

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.ToolbarActivity
import bramerex.ru.fitnesskit.modules.selectclub.view.SelectClubFragment

class SelectClubActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.full_content_frame)

        initToolbar()
        setToolbarTitle("Выберите клуб")
        setToolbarRightButtonImage(0)

        // Only adds the fragment on a fresh start. After recreation the fragment manager restores
        // the earlier fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.content_frame, SelectClubFragment())
                    .commit()
        }

    }

}
