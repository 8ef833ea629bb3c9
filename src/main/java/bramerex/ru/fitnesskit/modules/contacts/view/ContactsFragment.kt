/*
 * Shows each club's contacts as a swipeable page and forwards every tap on a page to the presenter
 * along with that page's position. The presenter comes from the app-wide contacts components and
 * owns the club list. The adapter reads the page count and each page's data from the presenter,
 * and updateView runs after a load to refresh the pages and jump to the selected club. Sharing is
 * done here by joining the club's non-empty fields line by line.
 */
package bramerex.ru.fitnesskit.modules.contacts.view

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.contacts.ContactsSettings
import bramerex.ru.fitnesskit.modules.contacts.presenter.ContactsPresenter
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData
import bramerex.ru.fitnesskit.util.CommonUtils

/**
 * Pages through the clubs, one ClubContactsFragment each, and opens on the selected club.
 */
class ContactsFragment : BaseFragment<ContactsPresenter>(), ContactsView {

    private var pager: ViewPager? = null
    private var adapter: ClubsPagerAdapter? = null

    override fun initPresenter() {
        // activity!! throws if this runs while the fragment is detached; the presenter lives in
        // the shared contacts component, not in this fragment.
        presenter = (activity!!.application as FitnessKitApp)
                .components().contactsComponents().presenter().presenter()
        presenter.setView(this)
    }

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        setToolbarTitle(ContactsSettings.TITLE)
        adapter = ClubsPagerAdapter()
        pager = view.findViewById(R.id.pager)
        pager?.adapter = adapter
    }

    override fun requestData() {
        presenter.requestClubs()
    }

    override fun getLayoutResource(): Int = R.layout.contacts_fragment

    override fun updateView(clubs: List<ClubData>) {
        adapter?.notifyDataSetChanged()
        // The jump happens after notifyDataSetChanged, so the pager already knows the new page
        // count.
        pager?.currentItem = presenter.getSelectedClubIndex()
    }

    private fun share(index: Int) {
        val club = presenter.getClubData(index)
        // Empty fields are dropped before joining; for example, with an empty address and web the
        // text is the name, a newline, then the formatted phone.
        val text = listOf(club.name, club.address, club.phoneNumberFormatted, club.web)
                .filter { it.isNotEmpty() }
                .joinToString("\n")
        CommonUtils.share(text, activity!!)
    }

    /**
     * Pages are rebuilt on every data change, so a club switch redraws every page's switch.
     */
    private inner class ClubsPagerAdapter : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = presenter.getClubsCount()

        /**
         * A page is built from the presenter's current data only when the state adapter holds no
         * fragment for that position.
         */
        override fun getItem(position: Int): Fragment = ClubContactsFragment.newInstance(presenter.getClubData(position))

        /**
         * POSITION_NONE is what forces that rebuild; without it the pager would keep showing pages
         * built from the old data.
         */
        override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

        /**
         * The page drops its click handler with its view, so it is set again each time the page
         * is shown.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = super.instantiateItem(container, position) as ClubContactsFragment
            page.clickHandler = object : ClubContactsFragment.ClickHandler {
                // The position is captured per page, and because pages are rebuilt after each data
                // change, the index stays in step with the presenter's list.
                override fun phoneClicked() = presenter.callTapped(position)
                override fun webSiteClicked() = presenter.webTapped(position)
                override fun instagramClicked() = presenter.instagramTapped(position)
                override fun vkClicked() = presenter.vkTapped(position)
                override fun fbClicked() = presenter.fbTapped(position)
                override fun shareClicked() = share(position)
                override fun clubSwitchClicked() = presenter.clubSwitchClicked(position)
            }
            return page
        }
    }
}
