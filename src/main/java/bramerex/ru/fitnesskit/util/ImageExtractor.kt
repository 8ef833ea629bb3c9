package bramerex.ru.fitnesskit.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Lets the user pick an image for the fragment and hands back its Uri from the fragment's
 * onActivityResult.
 */
class ImageExtractor(private val fragment: Fragment) {

    fun pickImage() {
        // Any image type the user's picker app offers.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        // The result arrives in the fragment's onActivityResult, which has to pass it on to
        // onActivityResult here.
        fragment.startActivityForResult(intent, PICK_IMAGE_REQUEST_CODE)
    }

    /**
     * The picked image, or null when the result belongs to another request or was cancelled.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Uri? {
        if (requestCode != PICK_IMAGE_REQUEST_CODE || resultCode != Activity.RESULT_OK) return null
        return data?.data
    }

    companion object {
        /**
         * Must differ from the fragment's other request codes and stay below 65536, the limit for
         * fragment request codes.
         */
        private const val PICK_IMAGE_REQUEST_CODE = 6709
    }
}
