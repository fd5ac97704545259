// Stands in for the R8-obfuscated holder of the ui composition locals (androidx.compose.ui.platform.i0_2),
// in CompositionLocals.kt's order: e LocalDensity, k LocalLayoutDirection, o LocalUriHandler.
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object i0_2 {
    @JvmField val e: ProvidableCompositionLocal<Density> = LocalDensity
    @JvmField val k: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
    @JvmField val o: ProvidableCompositionLocal<UriHandler> = LocalUriHandler
}
