/*
 * Lets the user pick how many days to freeze a membership, bounded by the remaining balance and a
 * minimum passed in through fragment arguments. newInstance packs the id, balance and minimum into
 * a Bundle. initViewsKotlin reads them back to set the picker range and description, and wires the
 * submit button to the presenter. The presenter then pulls membershipId and freezeCount from this
 * view. initPresenter leaves wiring to Freeze2Assembler.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.view

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.profile.freeze2.Freeze2Assembler
import bramerex.ru.fitnesskit.modules.profile.freeze2.presenter.Freeze2Presenter
import bramerex.ru.fitnesskit.ui.DefaultButton

class Freeze2Fragment : BaseFragment<Freeze2Presenter>(), Freeze2View {

    /**
     * Read from the picker on each access, so it gives the current selection; it needs the view to
     * exist.
     */
    override val freezeCount: Int
        get() {
            return requireView().findViewById<NumberPicker>(R.id.numberPicker).value
        }

    /**
     * Falls back to an empty string when arguments or the id are absent.
     */
    override val membershipId: String
        get() {
            return arguments?.getString(ID_ARG) ?: ""
        }

    override fun getLayoutResource(): Int
        = R.layout.freeze2_fragment

    override fun requestData() {
    }

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        setToolbarTitle("Заморозить членство")

        requireView().findViewById<DefaultButton>(R.id.submitButton).setOnClickListener {
            presenter.freezePressed()
        }

        val picker = requireView().findViewById<NumberPicker>(R.id.numberPicker)
        changeDividerColor(picker, Color.TRANSPARENT)
        // Missing values default to 0, and the minimum is clamped to the balance so minValue never
        // exceeds maxValue; for example, balance 5 and min 7 give a range of 5 to 5.
        val balance = (arguments?.get(BALANCE_ARG) as Int?) ?: 0
        var min = (arguments?.get(MIN_ARG) as Int?) ?: 0
        if (min > balance) min = balance
        requireView().findViewById<NumberPicker>(R.id.numberPicker).minValue = min
        requireView().findViewById<NumberPicker>(R.id.numberPicker).maxValue = balance

        requireView().findViewById<TextView>(R.id.description).text = "У Вас осталось $balance дней заморозки.\n\n"+
        "Минимальное количество дней, на которое можно заморозить членство: $min.\n\n" +
        "Обратите внимание, если с момента заморозки прошло менее $min дней, " +
                "то при отмене заморозка не учитывается полностью.\"\n"

    }

    /**
     * Uses reflection to replace NumberPicker's private selection divider drawable with a solid
     * color. If no field of that name exists, nothing changes, and failures while setting it are
     * printed and ignored.
     */
    private fun changeDividerColor(picker: NumberPicker, color: Int) {
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    pf.set(picker, ColorDrawable(color))
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                break
            }
        }
    }

    override fun initPresenter() {
        Freeze2Assembler().assemble(this)
    }

    companion object {
        private const val ID_ARG = "ID_ARG"
        private const val MIN_ARG = "MIN_ARG"
        private const val BALANCE_ARG = "BALANCE_ARG"

        /**
         * Values travel in the arguments Bundle, which Android restores when it recreates the
         * fragment.
         */
        fun newInstance(id: String, balance: Int, min: Int): Freeze2Fragment {
            val bundle = Bundle()
            bundle.putString(ID_ARG, id)
            bundle.putInt(BALANCE_ARG, balance)
            bundle.putInt(MIN_ARG, min)
            val fragment = Freeze2Fragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
