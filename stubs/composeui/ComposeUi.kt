// Stands in for composeui.Alignments and composeui.MaterialTheme, invented readable names in the decompiled
// program page: Alignments is Compose ui's Alignment.Companion (S.a_2); MaterialTheme.INSTANCE is the
// empty Modifier that every chain starts from (S.m_2.c).
package composeui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Alignments {
    @JvmField val start: Alignment.Horizontal = S.a_2.O
    @JvmField val center: Alignment = S.a_2.G
}

class MaterialTheme {
    companion object {
        @JvmField val INSTANCE: Modifier = S.m_2.c
    }
}
