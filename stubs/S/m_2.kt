// Stands in for the R8-obfuscated holder of androidx.compose.ui.Modifier's companion (S.m_2): `c` is
// the empty Modifier every chain starts from.
package S

import androidx.compose.ui.Modifier

object m_2 {
    @JvmField
    val c: Modifier = Modifier
}
