// Stands in for the R8-obfuscated class H0.e_2 of compose-ui's Popup: `c` the SimpleStack measure policy
// (private in the library): children measured with the constraints, the box as big as the largest, all at 0,0.
package H0

import androidx.compose.ui.layout.MeasurePolicy

object e_2 {
    @JvmField
    val c: MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        layout(width, height) { placeables.forEach { it.placeRelative(0, 0) } }
    }
}
