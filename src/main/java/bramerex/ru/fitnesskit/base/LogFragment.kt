/*
 * Base fragment that logs some of its lifecycle callbacks at warning level under the LogFragment
 * tag. Each entry adds the runtime class, so it names the concrete subclass. Every override calls
 * super before it logs. onStart, onStop and onCreateView are not covered.
 */
package bramerex.ru.fitnesskit.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment

open class LogFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Class.toString() adds the word "class" in front of the fully qualified name.
        Log.w(TAG, "onCreate " + javaClass.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.w(TAG, "onDestroyView " + javaClass.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.w(TAG, "onDestroy " + javaClass.toString())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.w(TAG, "onActivityCreated " + javaClass.toString())
    }

    /**
     * Android calls this before onCreate, so it is the first entry logged for a fragment instance.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.w(TAG, "onAttach " + javaClass.toString())
    }

    override fun onDetach() {
        super.onDetach()
        Log.w(TAG, "onDetach " + javaClass.toString())
    }

    override fun onResume() {
        super.onResume()
        Log.w(TAG, "onResume " + javaClass.toString())
    }

    override fun onPause() {
        super.onPause()
        Log.w(TAG, "onPause " + javaClass.toString())
    }

    companion object {
        private const val TAG = "LogFragment"
    }
}
