// Stands in for the R8-obfuscated holder of androidx.compose.foundation.layout.Arrangement (u.g_2):
// `a` is Arrangement.Start, a Row's default.
package u

import androidx.compose.foundation.layout.Arrangement

object g_2 {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start
}
