/*
 * Shows one promotion card: a title and an image fetched from a URL, both passed in through the
 * fragment arguments that newInstance builds. onViewCreated reads those arguments, fills in the
 * title and starts the image load. A host that sets cardClickListener hears about two things: each
 * tap on the image, and the loaded bitmap for its URL. Until the load finishes, a tap passes the
 * placeholder drawable. After it finishes, a tap passes the downloaded bitmap.
 */
package bramerex.ru.fitnesskit.modules.promotions.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.ui.AutoResizeTextView

class Promotion2CardFragment : Fragment() {
    val TAG = "Promotion2CardFragment"

    /**
     * Set by the host; while it is null, taps and loaded images are dropped without effect.
     */
    var cardClickListener: CardClickListener? = null

    interface CardClickListener {
        fun cardClicked(view: View, bitmap: Bitmap)
        fun updateDescriptionImage(imageUrl: String, bitmap: Bitmap)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.promotion2_card_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageUrl = arguments?.getString(ARG_IMAGE_URL) ?: ""
        val titleText = arguments?.get(ARG_TITLE) as String

        // An empty title, or one whose first character is '#', leaves the layout's own text in
        // place; "Sale" is shown, "#sale" is not.
        if ((titleText.isNotEmpty()) && (titleText[0] != '#')){
            requireView().findViewById<AutoResizeTextView>(R.id.title).text = titleText
        }

        val cornerImageView: CornerImageView? = requireView().findViewById(R.id.imageView)

        cornerImageView?.let {
            //Until the image is loaded, a click passes the placeholder image
            it.setOnClickListener {
                cardClickListener?.let {
                    // The placeholder is decoded from resources again on every tap.
                    it.cardClicked(requireView().findViewById(R.id.imageView), BitmapFactory.decodeResource(resources, R.drawable.placeholder))
                }
            }
        }

        //And then try fetch image from server; the load ends with this fragment
        context?.let {

            GlideApp.with(this)
                .asBitmap()
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .dontAnimate()
                .into(object: SimpleTarget<Bitmap>(){
                    // The loaded bitmap goes to the listener along with its URL, then the click
                    // handler is replaced so that later taps pass this bitmap instead of the
                    // placeholder.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        requireView().findViewById<CornerImageView>(R.id.imageView)?.setImageBitmap(resource)
                        cardClickListener?.updateDescriptionImage(imageUrl, resource)
                        requireView().findViewById<CornerImageView>(R.id.imageView)?.setOnClickListener {
                            cardClickListener?.let {
                                it.cardClicked(requireView().findViewById(R.id.imageView), resource)
                            }
                        }
                    }
                })
        }
    }

    companion object {

        private const val ARG_IMAGE_URL = "ARG_IMAGE_URL"
        /**
         * Both newInstance and onViewCreated use these constants, so the keys always match
         * whatever their string values are.
         */
        private const val ARG_TITLE = "ARG_TITLE_URL"

        fun newInstance(data: PromotionData): Promotion2CardFragment {

            val args = Bundle()
            // Null or empty fields are stored as "", so a fragment built here always has a string
            // under both keys.
            args.putString(ARG_IMAGE_URL, if(data.imageUrl.isNullOrEmpty()) "" else data.imageUrl)
            args.putString(ARG_TITLE, if(data.name.isNullOrEmpty()) "" else data.name)
            val fragment = Promotion2CardFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
