// Stands in for screens.Overlays, a readable name under which the decompiled code calls the app's
// shade over a screen's background image in its compiled form (J4.b_2.A).
package screens

import androidx.compose.runtime.Composer

object Overlays {
    @JvmStatic
    fun overlay(first: Boolean, second: Boolean, composer: Composer, changed: Int, defaults: Int) =
        J4.b_2.A(first, second, composer, changed, defaults)
}
