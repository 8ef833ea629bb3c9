/*
 * Shows a personal-training booking form as a RecyclerView whose rows are item objects the
 * presenter supplies through showInfo and LastAdapter renders. Row clicks and button taps are sent
 * to the presenter, which calls back showServicesPicker or showDatePicker. A date chosen in the
 * picker updates the date row in place and asks the presenter for the coach's busy times for that
 * day. The presenter reads state back through getCoachId, getSelectedTime and getData. The coach
 * arrives as a Parcelable argument set by newInstance, and initPresenter wires the presenter
 * through the assembler.
 */
package bramerex.ru.fitnesskit.modules.personal_training.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import java.util.Calendar
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentDefaultButtonItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentTimePickerItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentTitleValueItemBinding
import bramerex.ru.fitnesskit.modules.form.FormSettings
import bramerex.ru.fitnesskit.modules.personal_training.PersonalTrainingAssembler
import bramerex.ru.fitnesskit.modules.personal_training.presenter.PersonalTrainingPresenter
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.ChatButtonItem
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.DateTitleValueItem
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.ServicesTitleValueItem
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.SetAppointmentButtonItem
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.TimePickerItem
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.ui.components.views.TimePickerView
import bramerex.ru.fitnesskit.util.DateFormatterJson
import bramerex.ru.fitnesskit.util.MonthNameAndDateFormatter
import bramerex.ru.fitnesskit.util.UIUtils

class PersonalTrainingFragment : BaseFragment<PersonalTrainingPresenter>(),
    PersonalTrainingView,
    DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {

    /**
     * Built once in init around the same list instance, so every later change must mutate that
     * list rather than replace it.
     */
    private val adapter: LastAdapter
    /**
     * Shared backing store for the adapter, the time-picker bind lambda and getData; here it is
     * only changed in place.
     */
    private var list: MutableList<Any> = arrayListOf()

    init {
        // Each item class is mapped to a layout. Two classes share the title-value layout and two
        // share the button layout, so the item class alone decides which handler runs.
        adapter =
            LastAdapter(list, BR.item)
                .map<HeaderItem>(R.layout.component_header_item)
                .map<FullDividerItem>(R.layout.component_full_divider)
                .map<ServicesTitleValueItem, ComponentTitleValueItemBinding>(R.layout.component_title_value_item) {
                    // The presenter is resolved when the row is clicked, not when init runs.
                    onClick {
                        presenter.servicesClicked()
                    }
                }
                .map<DateTitleValueItem, ComponentTitleValueItemBinding>(R.layout.component_title_value_item) {
                    onClick {
                        presenter.dateClicked()
                    }
                }
                .map<TimePickerItem, ComponentTimePickerItemBinding>(R.layout.component_time_picker_item) {
                    onBind {
                        // Reads the item from the list by adapter position, so this depends on the
                        // list and adapter being in step; busy times are pushed into the picker on
                        // every bind.
                        val item = list[it.adapterPosition] as TimePickerItem
                        it.binding.timePickerPersonalTraining.setBusyTime(item.busyTimes)
                    }
                }
                .map<ChatButtonItem, ComponentDefaultButtonItemBinding>(R.layout.component_default_button_item) {
                    onBind {
                        // The listener and layout params are reset on each bind because both
                        // button items use the same layout and a recycled view may have served the
                        // other one.
                        it.binding.button.setOnClickListener { presenter.chatClicked() }
                        // Full width, 48dp tall, 16dp margin on every side, all converted to
                        // pixels at bind time.
                        val buttonParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            UIUtils.convertDpToPixel(48f).toInt()
                        ).apply {
                            weight = 1.0f
                            setMargins(
                                UIUtils.convertDpToPixel(16f).toInt(),
                                UIUtils.convertDpToPixel(16f).toInt(),
                                UIUtils.convertDpToPixel(16f).toInt(),
                                UIUtils.convertDpToPixel(16f).toInt()
                            )
                        }
                        it.binding.button.layoutParams = buttonParams
                    }
                }
                .map<SetAppointmentButtonItem, ComponentDefaultButtonItemBinding>(R.layout.component_default_button_item) {
                    onBind {
                        // Same sizing as the chat button; only the presenter call differs.
                        it.binding.button.setOnClickListener { presenter.submitClicked() }
                        val buttonParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            UIUtils.convertDpToPixel(48f).toInt()
                        ).apply {
                            weight = 1.0f
                            setMargins(
                                UIUtils.convertDpToPixel(16f).toInt(),
                                UIUtils.convertDpToPixel(16f).toInt(),
                                UIUtils.convertDpToPixel(16f).toInt(),
                                UIUtils.convertDpToPixel(16f).toInt()
                            )
                        }
                        it.binding.button.layoutParams = buttonParams
                    }
                }
    }

    override fun showServicesPicker(services: List<Service>) {
        // With no services, an alert with an empty title is shown and no picker opens.
        if (services.isEmpty()) {
            showAlert(
                "",
                "\u0417\u0430\u043f\u0438\u0441\u044c \u043a \u0434\u0430\u043d\u043d\u043e\u043c\u0443 \u0442\u0440\u0435\u043d\u0435\u0440\u0443 \u0447\u0435\u0440\u0435\u0437 \u043c\u043e\u0431\u0438\u043b\u044c\u043d\u043e\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u0432\u0440\u0435\u043c\u0435\u043d\u043d\u043e \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0430"
            )
            return
        }

        context?.let {
            // Names keep the order of services, and index 0 is preselected, so pressing OK without
            // touching the list picks the first service.
            val serviceNames = services.map { it.name }.toTypedArray()
            AlertDialog
                .Builder(it)
                .setTitle("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0443\u0441\u043b\u0443\u0433\u0443")
                .setSingleChoiceItems(serviceNames, 0, null)
                .setPositiveButton("\u041e\u041a") { dialog, _ ->
                    dialog.dismiss()
                    // Reads the checked row from the dialog's own list. A non-String entry becomes
                    // an empty name, and the presenter gets only the name, so services with equal
                    // names are indistinguishable.
                    val alertDialog = dialog as AlertDialog
                    val name =
                        alertDialog.listView.adapter.getItem(alertDialog.listView.checkedItemPosition).let { item ->
                            item as? String ?: ""
                        }

                    presenter.serviceSelected(name)
                }.show()
        }
    }

    override fun showDatePicker() {
        // Opens on today's date; Calendar.MONTH is zero-based, which is the form DatePickerDialog
        // expects.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        context?.let {
            DatePickerDialog(it, this, year, month, day).show()
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // If no date row is in the list, the chosen date is ignored and no busy-time request is
        // made.
        val dateItem = list.firstOrNull { it is DateTitleValueItem } as? DateTitleValueItem
        dateItem?.let {
            // Starts from now and replaces only year, month and day. For example, picking month 2,
            // day 5 gives 5 March at the current clock time.
            val calendar = Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
            }

            // The row is updated in place, then the whole list is redrawn.
            it.value = MonthNameAndDateFormatter.format(calendar.time)
            adapter.notifyDataSetChanged()

            // The request uses a different formatter from the displayed text, so the two strings
            // may differ.
            presenter.requestCoachBusyTime(getCoachId(), DateFormatterJson.format(calendar.time))
        }
    }

    /**
     * The time-dialog result is discarded; the chosen time is read from the picker row through
     * getSelectedTime.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) = Unit

    override fun getLayoutResource() = R.layout.personal_training_fragment

    override fun showInfo(data: List<Any>) {
        // Lists compare by content here. The guard also keeps clear() from emptying data when the
        // presenter passes back the list from getData, since that is this same instance. The
        // refresh runs either way.
        if (list != data) {
            list.clear()
            list.addAll(data)
        }
        adapter.notifyDataSetChanged()
    }

    override fun initPresenter() {
        PersonalTrainingAssembler().assemble(this)
    }

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        // The toolbar title comes from FormSettings.TITLE, not from the coach argument.
        setToolbarTitle(FormSettings.TITLE)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).also {
            // Attaches the adapter built in init to the layout's RecyclerView.
            adapter.into(it)
        }
    }

    override fun requestData() = presenter.requestData()

    /**
     * Falls back to an empty id when no coach argument is set.
     */
    override fun getCoachId() = arguments?.getParcelable<CoachData>(COACH_ARGUMENT)?.coachId ?: ""

    /**
     * Looks up the picker inside the fragment view by id, so the time-picker row must currently be
     * attached; requireView throws before the view exists.
     */
    override fun getSelectedTime() = requireView().findViewById<TimePickerView>(R.id.timePickerPersonalTraining).selectTime

    /**
     * Returns the live backing list, not a copy.
     */
    override fun getData() = list

    companion object {

        private const val COACH_ARGUMENT = "COACH_ARGUMENT"

        /**
         * Puts the coach into the arguments so getCoachId can read it back after the fragment is
         * recreated.
         */
        fun newInstance(coach: CoachData) = PersonalTrainingFragment().apply {

            arguments = Bundle().apply {
                putParcelable(COACH_ARGUMENT, coach)
            }
        }
    }
}
