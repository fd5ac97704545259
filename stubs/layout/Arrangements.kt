// Stands in for layout.Arrangements, an invented readable name of foundation-layout's Arrangement
// (u.g_2): START is Arrangement.Start.
package layout

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField
    val START: Arrangement.Horizontal = u.g_2.a
}
