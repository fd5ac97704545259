package app.ui.swipe

import androidx.compose.material.DismissValue as SwipeValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.saveable.Saver

/**
 * Only currentValue is saved; restore rebuilds the state with the supplied confirmStateChange.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun SwipeStateSaver(
    confirmStateChange: (SwipeValue) -> Boolean,
): Saver<SwipeState, SwipeValue> = Saver(
    save = { it.currentValue },
    restore = { SwipeState(it, confirmStateChange) },
)
