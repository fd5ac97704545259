// Stands in for ui.Alignments, a readable name of Compose ui's Alignment.Companion (S.a_2): the
// alignments the decompiled layouts read.
package ui

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val TOP_START: Alignment = S.a_2.C
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = S.a_2.M
    @JvmField val START: Alignment.Horizontal = S.a_2.O
    @JvmField val CENTER_HORIZONTALLY: Alignment.Horizontal = S.a_2.P
}
