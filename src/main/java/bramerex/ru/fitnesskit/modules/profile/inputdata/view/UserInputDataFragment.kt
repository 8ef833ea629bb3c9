/*
 * Profile form screen that shows a user's data from the presenter, lets the user edit it, and
 * sends the edited copy back to the presenter. The presenter fills the form through updateView.
 * Gender is held in genderValue, which is kept in step with the radio buttons. The avatar image
 * and the birth date come back through onActivityResult, from ImageExtractor and from a date
 * dialog started with request code 73. On submit, createUserData reads the form; if the avatar
 * holds a RoundedDrawable bitmap, that bitmap is JPEG-encoded off the main thread and attached as
 * bytes.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata.view

import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedDrawable

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.profile.inputdata.UserInputDataAssembler
import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserData
import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserInputDataPresenter
import bramerex.ru.fitnesskit.modules.promotions.view.CornerImageView
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.ui.DatePickerDialogFragment
import bramerex.ru.fitnesskit.ui.DefaultButton
import bramerex.ru.fitnesskit.util.ImageExtractor

class UserInputDataFragment : BaseFragment<UserInputDataPresenter>(), UserInputDataView {

    /**
     * Set to true only when the extractor returns a picked image URI, and cleared only after a
     * submit that carries image bytes; createUserData copies it into UserData.imageChanged.
     */
    private var imageChanged: Boolean = false
    /**
     * Built with this fragment, so the pick it starts is answered through this fragment's
     * onActivityResult.
     */
    private val imageExtractor: ImageExtractor = ImageExtractor(this)
    /**
     * Submitted as it stands; it is set by initViewsKotlin, by the radio listener and by
     * updateView.
     */
    private var genderValue = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance is not retained across configuration changes, so imageChanged and
        // genderValue start over when the fragment is recreated.
        retainInstance = false
    }

    /**
     * Fills every field from the presenter's data; the avatar is loaded by Glide only when
     * imageUrl is non-empty and a context is attached.
     */
    override fun updateView(user: UserData) {
        requireView().findViewById<EditText>(R.id.name).setText(user.name, TextView.BufferType.EDITABLE)
        requireView().findViewById<EditText>(R.id.lastName).setText(user.lastName, TextView.BufferType.EDITABLE)
        genderValue = user.gender
        Log.d("gender", "user.gender is =  " + user.gender)
        // Any value other than the male label, including an empty one, checks the female button.
        if (user.gender == "Мужской") {
            requireView().findViewById<RadioButton>(R.id.genderMale).isChecked = true
            requireView().findViewById<RadioButton>(R.id.genderFemale).isChecked = false
        } else {
            requireView().findViewById<RadioButton>(R.id.genderMale).isChecked = false
            requireView().findViewById<RadioButton>(R.id.genderFemale).isChecked = true
        }

        requireView().findViewById<EditText>(R.id.email).setText(user.email, TextView.BufferType.EDITABLE)
        requireView().findViewById<TextView>(R.id.birthDate).setText(user.birthDate, TextView.BufferType.EDITABLE)

        // With an empty URL the avatar keeps whatever it already shows.
        if (user.imageUrl.isNotEmpty()) {
            context?.let {
                GlideApp.with(it)
                        .load(user.imageUrl)
                        .placeholder(R.drawable.placeholder)
                        .override(500)
                        .dontAnimate()
                        .into(requireView().findViewById<CornerImageView>(R.id.avatarImageView))
            }
        }
    }

    override fun initPresenter() {
        UserInputDataAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestUserData()
    }

    override fun getLayoutResource(): Int = R.layout.user_input_data_fragment

    /**
     * genderValue is seeded from the layout's initial check state before the change listener is
     * attached; if neither button is checked, it keeps its previous value.
     */
    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        setToolbarTitle("Профиль")
        requireView().findViewById<CornerImageView>(R.id.avatarImageView).setOnClickListener { changeImageTapped() }
        requireView().findViewById<TextView>(R.id.changeImageTextView).setOnClickListener { changeImageTapped() }
        requireView().findViewById<LinearLayout>(R.id.birthDateLayout).setOnClickListener { openCalendarView() }
        requireView().findViewById<DefaultButton>(R.id.submitButton).setOnClickListener { submitTapped() }
        if (requireView().findViewById<RadioButton>(R.id.genderMale).isChecked)
            genderValue = "Мужской"
        else
        if (requireView().findViewById<RadioButton>(R.id.genderFemale).isChecked)
            genderValue = "Женский"
        requireView().findViewById<RadioGroup>(R.id.genderRadioGroup).setOnCheckedChangeListener { _, checkedId -> genderRadioButtonChecked(checkedId) }
    }

    /**
     * index is the checked view id, not a position; any other id, such as the one a cleared group
     * reports, leaves genderValue unchanged.
     */
    private fun genderRadioButtonChecked(index: Int) {
        Log.d("gender", "radiobutton is checked $index")
        if (index == R.id.genderMale) {
            Log.d("gender", "radiobutton male is checked with index = $index")
            genderValue = "Мужской"
        } else
            if (index == R.id.genderFemale) {
                Log.d("gender", "radiobutton female is checked with index = $index")
                genderValue = "Женский"
            }
    }

    private fun changeImageTapped() {
        imageExtractor.pickImage()
    }

    private fun openCalendarView() {
        // Shown only while a fragment manager is available; request code 73 routes the dialog's
        // result to the matching branch in onActivityResult.
        fragmentManager?.let {
            val dialog = DatePickerDialogFragment()
            dialog.setTargetFragment(this, 73)
            dialog.show(it, "dialog")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("BaseFragment", "onActivityResult")
        // The extractor gets every result first; a non-null URI means an image was picked, so the
        // avatar is replaced and the change is flagged for the next submit.
        imageExtractor.onActivityResult(requestCode, resultCode, data)?.apply {
            requireView().findViewById<CornerImageView>(R.id.avatarImageView)?.setImageURI(this)
            imageChanged = true
        }
        // The date dialog's result is read only on RESULT_OK; a null or empty date string leaves
        // the shown birth date unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                73 -> {
                    val date = data?.extras?.getString(DatePickerDialogFragment.DATE_ARG)
                    date?.let {
                        if (date.isNotEmpty()) {
                            requireView().findViewById<TextView>(R.id.birthDate).text = date
                        }
                    }
                }
            }
        }
    }

    private fun submitTapped() {
        showProgressBar()
        // A picked image is only available as the source bitmap of a RoundedDrawable; any other
        // drawable, or none, submits without image bytes. The bitmap is JPEG-encoded at quality
        // 100 on a new thread so the main thread is not blocked.
        requireView().findViewById<CornerImageView>(R.id.avatarImageView).drawable.let { drawable ->
            (drawable as? RoundedDrawable)?.sourceBitmap?.let { bitmap ->
                Observable.just(bitmap)
                        .subscribeOn(Schedulers.newThread())
                        .map {
                            ByteArrayOutputStream().run {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
                                toByteArray()
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Runs on the main thread after encoding, so the form is read there,
                            // and imageChanged is cleared only on this path; a submit without a
                            // bitmap leaves the flag as it was.
                            createUserData().apply {
                                image = it
                                presenter.submitTapped(this)
                                this@UserInputDataFragment.imageChanged = false
                            }
                        }
            } ?: presenter.submitTapped(createUserData())
        }
    }

    /**
     * Builds a new UserData from the current field text and the tracked gender and image flags;
     * image is left for the caller to set.
     */
    private fun createUserData(): UserData {
        val user = UserData()
        user.name = requireView().findViewById<EditText>(R.id.name).text.toString()
        user.lastName = requireView().findViewById<EditText>(R.id.lastName).text.toString()
        user.email = requireView().findViewById<EditText>(R.id.email).text.toString()
        user.birthDate = requireView().findViewById<TextView>(R.id.birthDate).text.toString()
        user.gender = genderValue
        user.imageChanged = imageChanged
        return user
    }
}
