// Stands in for the R8-obfuscated holder of the Android composition locals (androidx.compose.ui.platform.P_2):
// a LocalConfiguration, b LocalContext, d LocalLifecycleOwner.
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner

object P_2 {
    @JvmField val a: ProvidableCompositionLocal<Configuration> = LocalConfiguration
    @JvmField val b: ProvidableCompositionLocal<Context> = LocalContext
    @Suppress("DEPRECATION")
    @JvmField val d: ProvidableCompositionLocal<LifecycleOwner> = LocalLifecycleOwner
}
