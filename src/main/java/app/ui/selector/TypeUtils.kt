package app.ui.selector

import androidx.compose.material.Switch
import androidx.compose.runtime.Composer
import app.compose2.restartable
import app.ui2.ContentLambda

/** The type selector in its compiled form (its restart lambda is app.ui2.ContentLambda kind 2). */
object TypeUtils {
    /** A switch between the two types, on while selected; a flip hands the new value to onSelect. */
    @JvmStatic
    fun renderTypeSelector(selected: Boolean, onSelect: Function1<*, *>, composer: Composer, changed: Int) =
        restartable(composer, 1542931418, ContentLambda(selected, onSelect, changed, 2)) {
            @Suppress("UNCHECKED_CAST")
            Switch(checked = selected, onCheckedChange = onSelect as (Boolean) -> Unit)
        }
}
