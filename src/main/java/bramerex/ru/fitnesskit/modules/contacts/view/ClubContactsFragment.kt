/*
 * Shows one club's contact card and forwards the user's taps on it to a host-supplied handler.
 * newInstance copies the ClubData fields into the fragment arguments, and onViewCreated reads them
 * back to fill the texts, set the club switch and load the background image. Every button calls at
 * most one ClickHandler method, and only while clickHandler is set. onResume turns the switch back
 * off for a club that is not selected, and onDestroyView drops the handler.
 */
package bramerex.ru.fitnesskit.modules.contacts.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.contacts.ContactsSettings
import bramerex.ru.fitnesskit.modules.news.VKNewsSettings
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

class ClubContactsFragment : Fragment() {

    companion object {

        private const val ARG_NAME = "ARG_NAME"
        private const val ARG_ADDRESS = "ARG_ADDRESS"
        private const val ARG_WORK_HOURS = "ARG_WORK_HOURS"
        private const val ARG_PHONE = "ARG_PHONE"
        private const val ARG_WEBSITE = "ARG_WEBSITE"
        private const val ARG_INSTAGRAM = "ARG_INSTAGRAM"
        private const val ARG_VK = "ARG_VK"
        private const val ARG_BACKGROUND_IMAGE = "ARG_BACKGROUND_IMAGE"
        private const val ARG_IS_SELECTED_CLUB = "ARG_IS_SELECTED_CLUB"

        /**
         * When data is null, no arguments are attached. Otherwise null or empty text fields are
         * stored as "", so each key holds a non-null string.
         */
        fun newInstance(data: ClubData?): ClubContactsFragment {
            val instance = ClubContactsFragment()
            if (data != null) {
                val bundle = Bundle()
                bundle.putString(ARG_NAME, if (data.name.isNullOrEmpty()) "" else data.name)
                bundle.putString(ARG_ADDRESS, if (data.address.isNullOrEmpty()) "" else data.address)
                bundle.putString(ARG_WORK_HOURS, if (data.workTime.isNullOrEmpty()) "" else data.workTime)
                bundle.putString(ARG_PHONE, if (data.phoneNumberFormatted.isNullOrEmpty()) "" else data.phoneNumberFormatted)
                bundle.putString(ARG_WEBSITE, if (data.web.isNullOrEmpty()) "" else data.web)
                bundle.putString(ARG_INSTAGRAM, if (data.instagram.isNullOrEmpty()) "" else data.instagram)
                bundle.putString(ARG_VK, if (data.vk.isNullOrEmpty()) "" else data.vk)
                // This value is used as a drawable resource id in onViewCreated, where 0 means
                // there is no background image.
                bundle.putInt(ARG_BACKGROUND_IMAGE, data.contactsLineImage)
                bundle.putBoolean(ARG_IS_SELECTED_CLUB, data.isSelectedClub)
                instance.arguments = bundle
            }
            return instance
        }

    }

    /**
     * Each button calls one method; the vk button calls either fbClicked or vkClicked, depending
     * on VKNewsSettings.
     */
    interface ClickHandler{
        fun phoneClicked()
        fun webSiteClicked()
        fun instagramClicked()
        fun vkClicked()
        fun fbClicked()
        fun shareClicked()
        fun clubSwitchClicked()
    }

    /**
     * While this is null, taps are ignored. It is cleared in onDestroyView, so the host must
     * assign it again for a recreated view.
     */
    var clickHandler: ClickHandler? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.club_contacts_fragment2,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // clipToOutline exists only from API 21 and clips the card's content to its outline shape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireView().findViewById<RelativeLayout>(R.id.backgroundCardImage).clipToOutline = true
        }

        // These views are hidden by a global setting, but their text is still filled in below.
        requireView().findViewById<TextView>(R.id.name).isVisible = !ContactsSettings.SHOULD_HIDE_TEXT_ON_IMAGE
        requireView().findViewById<TextView>(R.id.address).isVisible = !ContactsSettings.SHOULD_HIDE_TEXT_ON_IMAGE

        requireView().findViewById<TextView>(R.id.name).text = arguments?.getString(ARG_NAME)
        requireView().findViewById<TextView>(R.id.address).text = arguments?.getString(ARG_ADDRESS)
        requireView().findViewById<TextView>(R.id.workHours).text = arguments?.getString(ARG_WORK_HOURS)

        // For the selected club, the switch is shown on and disabled so it cannot be turned off.
        // Other clubs get an enabled switch that is off.
        if (arguments?.getBoolean(ARG_IS_SELECTED_CLUB) as Boolean){
            requireView().findViewById<Switch>(R.id.clubSwitch).isChecked = true
            requireView().findViewById<Switch>(R.id.clubSwitch).isEnabled = false
            requireView().findViewById<Switch>(R.id.clubSwitch).setTextColor(resources.getColor(R.color.black))
        }
        else{
            requireView().findViewById<Switch>(R.id.clubSwitch).isEnabled = true
            requireView().findViewById<Switch>(R.id.clubSwitch).isChecked = false
            requireView().findViewById<Switch>(R.id.clubSwitch).setTextColor(resources.getColor(R.color.black))
        }

        // The listener runs after the toggle, so isChecked is already the new state. Only turning
        // the switch on reaches the handler, and turning it off does nothing.
        requireView().findViewById<Switch>(R.id.clubSwitch).setOnClickListener {
            if (requireView().findViewById<Switch>(R.id.clubSwitch).isChecked) clickHandler?.clubSwitchClicked()
        }

        requireView().findViewById<ImageView>(R.id.clubPhone).setOnClickListener {
            clickHandler?.phoneClicked()
        }

        requireView().findViewById<ImageView>(R.id.safari).setOnClickListener {
            clickHandler?.webSiteClicked()
        }

        requireView().findViewById<ImageView>(R.id.instagram).setOnClickListener {
            clickHandler?.instagramClicked()
        }

        requireView().findViewById<ImageView>(R.id.share).setOnClickListener {
            clickHandler?.shareClicked()
        }

        // This one view serves as either the VK or the Facebook button. The flag picks both the
        // callback here and the icon set just below.
        requireView().findViewById<ImageView>(R.id.vk).setOnClickListener {
            if (VKNewsSettings.USE_FACEBOOK_INSTEAD_OF_VK)
                clickHandler?.fbClicked()
            else
                clickHandler?.vkClicked()
        }

        if (VKNewsSettings.USE_FACEBOOK_INSTEAD_OF_VK)
            requireView().findViewById<ImageView>(R.id.vk).setImageResource(R.drawable.fb)


        // 0 is never a valid resource id, so when no image was given, the layout's own image
        // stays.
        if (arguments?.getInt(ARG_BACKGROUND_IMAGE) != 0){
            requireView().findViewById<ImageView>(R.id.backgroundImageView).setImageDrawable(
                resources.getDrawable(arguments?.getInt(ARG_BACKGROUND_IMAGE) as Int))
        }
    }

    /**
     * The arguments never change after creation. A switch the user turned on for a non-selected
     * club therefore shows as off again once the fragment resumes.
     */
    override fun onResume() {
        super.onResume()

        // Reset the switch when this club is not the selected one
        if (!(arguments?.getBoolean(ARG_IS_SELECTED_CLUB) as Boolean) and requireView().findViewById<Switch>(R.id.clubSwitch).isChecked) {
            requireView().findViewById<Switch>(R.id.clubSwitch).isChecked = false
        }
    }

    /**
     * Clearing the handler leaves no reference to the host once the view is destroyed, and a later
     * view needs a new assignment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clickHandler = null
    }

}
