package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose2.ColorPairLambda
import app.compose2.FlagsLambda
import app.compose2.SectionLambda
import app.compose2.restartable
import app.model.Author
import components.AuthorComposables

/**
 * Small widgets in their compiled form (colours as packed longs); each one's restart lambda replays
 * it (app.compose2.ColorPairLambda, FlagsLambda, SectionLambda).
 */
object TypeUtils {
    /** A colour swatch: a circle of the container colour ringed in the content colour. */
    @JvmStatic
    fun ColorSwatch(containerColor: Long, contentColor: Long, composer: Composer, changed: Int) =
        restartable(composer, 1364277301, ColorPairLambda(changed, containerColor, contentColor)) {
            Box(
                Modifier.size(24.dp).background(Color(containerColor.toULong()), CircleShape)
                    .border(2.dp, Color(contentColor.toULong()), CircleShape)
            )
        }

    /** A switch that shows selected (it takes no taps), dimmed while not enabled. */
    @JvmStatic
    fun ToggleIndicator(selected: Boolean, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
        restartable(composer, -293465212, FlagsLambda(changed, defaults, selected, enabled)) {
            Switch(checked = selected, onCheckedChange = null, enabled = defaults and 2 != 0 || enabled)
        }

    /** The line above a list. */
    @JvmStatic
    fun TopDivider(composer: Composer, changed: Int) = restartable(composer, 1812402663, SectionLambda(changed, 5)) { Divider() }

    /** The line below a list. */
    @JvmStatic
    fun BottomDivider(composer: Composer, changed: Int) = restartable(composer, -61204104, SectionLambda(changed, 8)) { Divider() }

    /** The program page header's list: the program's team, one author row each. */
    @JvmStatic
    fun itemsList(items: List<*>?, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            for (author in items.orEmpty()) AuthorComposables.AuthorItem(author as Author) {}
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
