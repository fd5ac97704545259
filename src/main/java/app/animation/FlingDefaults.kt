/*
 * Supplies fling deceleration for scrolling. The platform scroll friction is read once, when the
 * object initialises, and rememberFlingBehavior returns a remembered DecayAnimationSpec built
 * around a FlingDensityHolder for the current density.
 */
package app.animation

import android.view.ViewConfiguration
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity

object FlingDefaults {
    val scrollFriction: Float = ViewConfiguration.getScrollFriction()

    // Remembers a decay spec that is rebuilt whenever the screen density changes
    fun rememberFlingBehavior(composer: Composer): DecayAnimationSpec {
        composer.startReplaceableGroup(904445851)
        val currentValue = composer.consume(LocalDensity)
        // Keyed on the density float alone, so a Density whose other fields change while density
        // stays equal keeps the cached spec.
        val densityValue: Any = currentValue.density
        composer.startReplaceableGroup(1157296644)
        val densityChanged = composer.changed(densityValue)
        val cached = composer.rememberedValue()

        var specValue: Any?
        if (densityChanged || cached == Composer.Empty) {
            specValue = DecayAnimationSpec(FlingDensityHolder(currentValue))
            composer.updateRememberedValue(specValue)
        } else {
            specValue = cached
        }
        composer.endReplaceableGroup()
        val spec = specValue as DecayAnimationSpec
        composer.endReplaceableGroup()
        return spec
    }
}
