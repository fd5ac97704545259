package app.radio.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * E0.i_2.D, the app's schedule screen in its compiled form: ScheduleScreenLambda body 1 in its own
 * group (the week from ScheduleViewModel in scheduleScreen's frame, pageContent rendering one day's
 * page); an extension here because stubs/ can't reach the app's screens.
 */
@Suppress("UNCHECKED_CAST")
fun E0.i_2.D(pageContent: Function3<*, *, *, *>, composer: Composer, changed: Int) {
    (composableLambda(composer, -1937340946, true, ScheduleScreenLambda(pageContent, 1)) as (Composer, Int) -> Unit)(composer, changed)
}
