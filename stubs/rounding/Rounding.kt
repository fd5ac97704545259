// Stands in for rounding.Rounding, a class R8 merged from Kotlin statics: round is kotlin.math's
// Double.roundToInt().
package rounding

import kotlin.math.roundToInt

object Rounding {
    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()
}
