package app.animation

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * A date picker's listener handing the day picked to onResult as the number of days before today
 * (0 today); kinds 12 and 13 (OpenActionRunner's two kinds) do the same.
 */
class FunctionAdapter(private val kind: Int, private val onResult: Function1<Any?, Any?>) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val picked = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
        onResult(Math.round((System.currentTimeMillis() - picked.timeInMillis) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt())
    }
}
