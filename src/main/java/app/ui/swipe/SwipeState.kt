package app.ui.swipe

import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

/**
 * SwipeableState typed to DismissValue; the opt-in is needed because the Material swipe API is
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
class SwipeState(
    initialValue: DismissValue,
    confirmStateChange: (DismissValue) -> Boolean,
) : SwipeableState<DismissValue>(
    initialValue = initialValue,
    confirmStateChange = confirmStateChange
)
