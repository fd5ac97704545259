package app.indicators

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composer
import app.compose2.restartable
import app.radio.ui.SwitchLambda

/** The progress circle in its compiled form (its restart lambda is app.radio.ui.SwitchLambda kind 2). */
object ProgressIndicator {
    /** Filled to progress; a progress left out ($default bit 0) or null turns without end. */
    @JvmStatic
    fun render(progress: Float?, composer: Composer, changed: Int, defaults: Int) =
        restartable(composer, -819432077, SwitchLambda(progress, changed, defaults, 2)) {
            val value = if (defaults and 1 != 0) null else progress
            if (value == null) CircularProgressIndicator() else CircularProgressIndicator(value)
        }
}
