package app.ui.swipe

import androidx.compose.material.DismissValue as SwipeValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

/**
 * SwipeableState typed to SwipeValue; the opt-in is needed because the Material swipe API is
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
class SwipeState(
    initialValue: SwipeValue,
    confirmStateChange: (SwipeValue) -> Boolean,
) : SwipeableState<SwipeValue>(
    initialValue = initialValue,
    confirmStateChange = confirmStateChange
)
