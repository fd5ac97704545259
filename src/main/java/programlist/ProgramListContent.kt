package programlist

import androidx.compose.foundation.lazy.LazyListScope
import app.model.Program
import app.ui.ProgramContent
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * The programs list's items (kind 1 the search results, 2 the full list): one ProgramContent row per
 * program, a tap handing the program to onClick.
 */
class ProgramListContent(
    @JvmField val items: List<*>,
    @JvmField val model: MainViewModel,
    @JvmField val onClick: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { index ->
            ProgramContent(model, items[index] as Program, onClick)
        }
    }
}
