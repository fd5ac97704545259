// Stands in for the R8-obfuscated name of androidx.compose.ui.Alignment.Companion (S.a_2): the
// alignments in the companion's declaration order, C (TopStart) to Q (End).
package S

import androidx.compose.ui.Alignment

object a_2 {
    @JvmField val C: Alignment = Alignment.TopStart
    @JvmField val D: Alignment = Alignment.TopCenter
    @JvmField val E: Alignment = Alignment.TopEnd
    @JvmField val F: Alignment = Alignment.CenterStart
    @JvmField val G: Alignment = Alignment.Center
    @JvmField val H: Alignment = Alignment.CenterEnd
    @JvmField val I: Alignment = Alignment.BottomStart
    @JvmField val J: Alignment = Alignment.BottomCenter
    @JvmField val K: Alignment = Alignment.BottomEnd
    @JvmField val L: Alignment.Vertical = Alignment.Top
    @JvmField val M: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val N: Alignment.Vertical = Alignment.Bottom
    @JvmField val O: Alignment.Horizontal = Alignment.Start
    @JvmField val P: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val Q: Alignment.Horizontal = Alignment.End
}
