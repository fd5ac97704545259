/*
 * Builds one FlingSpline at construction from the shared scroll friction and the given density.
 */
package app.animation

import androidx.compose.ui.unit.Density

class FlingDensityHolder(density: Density) : FloatDecaySpec {
    val flingSpline: FlingSpline = FlingSpline(FlingDefaults.scrollFriction, density)
}
