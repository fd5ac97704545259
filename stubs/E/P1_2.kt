// Stands in for the R8-obfuscated class E.P1_2 (material's ProgressIndicator.kt): `b` the
// indeterminate CircularProgressIndicator(modifier, color, strokeWidth, backgroundColor, strokeCap)
// in its compiled form; a set bit i of defaults leaves parameter i at its default.
package E

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

object P1_2 {
    @JvmStatic
    fun b(
        modifier: Modifier?, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val block: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
                color = if (defaults and 2 != 0) MaterialTheme.colors.primary else Color(color.toULong()),
                strokeWidth = if (defaults and 4 != 0) ProgressIndicatorDefaults.StrokeWidth else strokeWidth.dp,
                backgroundColor = if (defaults and 8 != 0) Color.Transparent else Color(backgroundColor.toULong()),
                strokeCap = when {
                    defaults and 16 != 0 -> StrokeCap.Square
                    strokeCap == 0 -> StrokeCap.Butt
                    strokeCap == 1 -> StrokeCap.Round
                    else -> StrokeCap.Square
                }
            )
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
