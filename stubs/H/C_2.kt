// Stands in for the R8-obfuscated name of androidx.compose.runtime.Composer.Companion (H.C_2):
// `a` is the companion instance.
package H

import androidx.compose.runtime.Composer

object C_2 {
    @JvmField
    val a: Composer.Companion = Composer.Companion
}
