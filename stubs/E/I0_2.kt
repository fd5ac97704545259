// Stands in for the R8-obfuscated class E.I0_2, merged from material pieces: `B`
// MaterialTheme.typography read with the given composer, `u` CheckboxDefaults.colors with the
// checked colour given (mask bits 2, 4, 8, 16 leave the other colours at their defaults), `b` Card
// (modifier, shape, background colour, content; mask bit 4 leaves the background at its default,
// the other parameters stay default).
package E

import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Card
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object I0_2 {
    @JvmStatic
    fun B(composer: Composer): Typography {
        val block: @Composable () -> Typography = { MaterialTheme.typography }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> Typography)(composer, 1)
    }

    @JvmStatic
    fun u(checkedColor: Long, composer: Composer, defaults: Int): CheckboxColors {
        val block: @Composable () -> CheckboxColors = {
            if (defaults and 1 != 0) CheckboxDefaults.colors() else CheckboxDefaults.colors(checkedColor = Color(checkedColor.toULong()))
        }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> CheckboxColors)(composer, 1)
    }

    @JvmStatic
    fun b(modifier: Modifier, shape: Shape, backgroundColor: Long, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable () -> Unit
        val block: @Composable () -> Unit = {
            if (defaults and 4 != 0) Card(modifier, shape, content = body)
            else Card(modifier, shape, backgroundColor = Color(backgroundColor.toULong()), content = body)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
