/*
 * Threshold function that ignores the direction and always returns a fixed zero-size threshold;
 * SwipeToDismiss uses it as its default.
 */
package app.ui.swipe

import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FixedThreshold
import androidx.compose.material.ThresholdConfig

@OptIn(ExperimentalMaterialApi::class)
internal val StateFactoryLambda: (DismissDirection) -> ThresholdConfig = {
    FixedThreshold(ZeroSize)
}
