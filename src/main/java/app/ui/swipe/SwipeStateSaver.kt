/*
 * Saves only currentValue; restore rebuilds a SwipeState with the callback passed here, so the
 * callback itself is never saved.
 */
package app.ui.swipe

import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.saveable.Saver

@OptIn(ExperimentalMaterialApi::class)
internal fun SwipeStateSaver(
    confirmStateChange: (DismissValue) -> Boolean,
): Saver<SwipeState, DismissValue> = Saver(
    save = { it.currentValue },
    restore = { SwipeState(it, confirmStateChange) },
)
