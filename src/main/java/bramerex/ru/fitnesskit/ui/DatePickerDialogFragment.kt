/*
 * Dialog that opens a date picker set to today. When the user sets a date, it formats the date as
 * dd.MM.yyyy in the default locale and passes it to the target fragment's onActivityResult. The
 * result carries RESULT_OK, the target request code, and the date in the DATE_ARG extra.
 */
package bramerex.ru.fitnesskit.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date picker that returns the chosen date as "dd.MM.yyyy" in the DATE_ARG extra, through
 * onActivityResult of the target fragment.
 */
class DatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        return DatePickerDialog(requireContext(), this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // The picker's month is zero-based, as Calendar's is, so it passes through unchanged: year
        // 2019, month 4, day 17 becomes 17.05.2019.
        calendar.set(year, month, dayOfMonth)
        val intent = Intent()
        intent.putExtra(DATE_ARG, SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(calendar.time))
        // If no target fragment was set, the chosen date is dropped without notice.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
    }

    companion object {
        const val DATE_ARG = "DATE_ARG"
    }
}
