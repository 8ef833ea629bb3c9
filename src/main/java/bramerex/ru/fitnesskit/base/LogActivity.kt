/*
 * Base activity that writes a warning-level log entry for each lifecycle callback it overrides.
 * Subclasses get lifecycle tracing just by extending it. Each override calls super before it logs.
 * The tag is always LogActivity, so the entries do not name the subclass.
 */
package bramerex.ru.fitnesskit.base

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity

open class LogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.w(TAG, "onCreate")
    }

    override fun onStart() {
        super.onStart()
        Log.w(TAG, "onStart")
    }

    /**
     * Runs only when a stopped activity comes back, just before onStart.
     */
    override fun onRestart() {
        super.onRestart()
        Log.w(TAG, "onRestart")
    }

    override fun onResume() {
        super.onResume()
        Log.w(TAG, "onResume")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        Log.w(TAG, "onPostCreate")
    }

    override fun onPostResume() {
        super.onPostResume()
        Log.w(TAG, "onPostResume")
    }

    override fun onPause() {
        super.onPause()
        Log.w(TAG, "onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.w(TAG, "onStop")
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles itself.
     * For other changes the activity is recreated, so the create callbacks log instead.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.w(TAG, "onConfigurationChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.w(TAG, "onDestroy")
    }

    companion object {
        private const val TAG = "LogActivity"
    }
}
