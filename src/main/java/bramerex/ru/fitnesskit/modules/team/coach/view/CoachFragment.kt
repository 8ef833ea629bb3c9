/*
 * Shows one coach's profile, built from the CoachData stored in the fragment's arguments, and
 * forwards the call, chat, services and enroll taps to the presenter. initViewsKotlin fills the
 * text fields and hides controls that don't apply, based on whether a phone number is present and
 * on TeamSettings flags. It then loads the photo twice through Glide: once circle-cropped into the
 * avatar, and once blurred into the header background.
 */
package bramerex.ru.fitnesskit.modules.team.coach.view

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import jp.wasabeef.blurry.Blurry
import kotlinx.android.synthetic.main.team_coach_fragment.*
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.team.coach.CoachAssembler
import bramerex.ru.fitnesskit.modules.team.coach.presenter.CoachPresenter
import bramerex.ru.fitnesskit.modules.team.team.TeamSettings
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData
import bramerex.ru.fitnesskit.network.glide.GlideApp

class CoachFragment : BaseFragment<CoachPresenter>(), CoachView {

    override fun initPresenter() {
        CoachAssembler().assemble(this)
    }

    /**
     * Only a literal "<SPAN" or "<span" marks text as HTML, so a description that uses other tags
     * stays plain text.
     */
    private fun isHtml(text: String) = text.contains("<SPAN") || text.contains("<span")

    /**
     * Reads the arguments again on every access. A fragment created without newInstance gets a
     * default CoachData rather than null.
     */
    override val coach: CoachData get() = arguments?.getParcelable(COACH_ARGUMENT) ?: CoachData()

    override fun initViewsKotlin(view: View) {
        // Read once so that every field below comes from the same instance.
        val coach = this.coach
        if (coach.phone.isNotEmpty()) {
            call.visibility = View.VISIBLE
            call.setOnClickListener { presenter.phoneClicked() }
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            call.visibility = View.INVISIBLE
        }
        send.setOnClickListener { presenter.chatClicked() }
        setToolbarTitle(coach.name)
        name.text = coach.name
        position.text = coach.position
        description.text = coach.description
        workHours.text = coach.workHours

        // Replaces the plain text set above only when the description looks like HTML.
        if (isHtml(coach.description)) {
            description.text = Html.fromHtml(coach.description)
        }

        // isEmpty is true for both null and "", and either case hides the whole work-hours row.
        if (TextUtils.isEmpty(coach.workHours)) {
            workHoursLayout.visibility = View.GONE
        }

        if (TeamSettings.CLIENT_CAN_BUY_SERVICES_FROM_TEAM_MODULE) {
            servicesButton.setOnClickListener { presenter.servicesTapped() }
        } else {
            servicesButton.visibility = View.GONE
        }

        if (TeamSettings.CLIENT_CAN_ENROLL_TO_COACH) {
            enrollButton.setOnClickListener { presenter.enrollTapped() }
        } else {
            enrollButton.visibility = View.GONE
        }

        // Images are requested only while the fragment has a context.
        context?.let {
            GlideApp.with(it).load(coach.image)
                    .apply(RequestOptions.circleCropTransform())
                    .override(500)
                    .dontAnimate()
                    .into(image)

            // Blurred copy of the photo is used as the header background
            GlideApp.with(it).load(coach.image).listener(object : RequestListener<Drawable> {
                // Returning false leaves the failure to Glide's normal handling for
                // backgroundImage.
                override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    return false
                }

                // Returning true stops Glide from putting the unblurred drawable into
                // backgroundImage. Blurry fills that view instead, and only while it still exists.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    (resource as BitmapDrawable).bitmap?.let {
                        backgroundImage?.let { imageView ->
                            Blurry.with(context)
                                    .color(R.color.black)
                                    .from(it)
                                    .into(imageView)
                        }
                    }
                    return true
                }
            })
                    .override(500)
                    .dontAnimate()
                    .into(backgroundImage)
        }
    }

    override fun getLayoutResource(): Int = R.layout.team_coach_fragment

    /**
     * Nothing to fetch, because all the data arrives through the arguments.
     */
    override fun requestData() {
    }

    override fun getScreenName(): String = "Тренера"

    companion object {
        private const val COACH_ARGUMENT = "COACH_ARGUMENT"

        /**
         * Stores the coach under COACH_ARGUMENT, where the coach getter reads it back.
         */
        fun newInstance(coach: CoachData) =
                CoachFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(COACH_ARGUMENT, coach)
                    }
                }
    }
}
