// Stands in for androidx.compose.ui.platform.L_2, an R8-merged class of API 26 helpers: q sets
// BitmapFactory.Options.inPreferredColorSpace.
package androidx.compose.ui.platform

import android.graphics.BitmapFactory
import android.graphics.ColorSpace

object L_2 {
    @JvmStatic
    fun q(options: BitmapFactory.Options, colorSpace: ColorSpace) {
        options.inPreferredColorSpace = colorSpace
    }
}
