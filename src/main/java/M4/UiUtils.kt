package M4

import android.content.Context
import pl.mirilix.R

/** Small screen helpers N7.DetailsScreenContent calls. */
object UiUtils {
    /** The word for "minutes" after count, in the Polish plural form that count takes. */
    @JvmStatic
    fun minutesLabel(context: Context, count: Int): String = context.getString(
        when {
            count == 1 -> R.string.duration_minute
            count % 10 in 2..4 && count % 100 !in 12..14 -> R.string.duration_minutes_few
            else -> R.string.duration_minutes_many
        }
    )
}
