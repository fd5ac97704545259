// Stands in for decoding.DecodePaints: paint is coil ExifUtils' private PAINT (2.5), which draws the
// rotated or mirrored bitmap.
package decoding

import android.graphics.Paint
import hidden.hiddenStatic

object DecodePaints {
    @JvmStatic
    val paint: Paint get() = Class.forName("coil.decode.ExifUtils").hiddenStatic("PAINT") as Paint
}
