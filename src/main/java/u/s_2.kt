package u

import androidx.compose.runtime.Composer
import app.ui.dialog2.SelectionGroup

/** Restart lambda of AboutScreenKt.SelectionGroup. */
class s_2(
    private val selected: Boolean,
    private val onSelectedChange: Function1<*, *>,
    private val data: Array<Pair<*, *>>,
    private val onItemSelected: Function1<*, *>,
    private val changed: Int,
    private val defaults: Int
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        SelectionGroup(selected, onSelectedChange, data, onItemSelected, composer, changed or 1, defaults)
    }
}
