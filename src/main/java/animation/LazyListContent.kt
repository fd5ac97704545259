package animation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Banner
import app.model.Program
import app.player.ui.PlayerContentComposable
import app.player.ui.SelectionLambda
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * The items of a banner's program row (ItemListContent variant 1, kind 10): each program as a card
 * (PlayerContentComposable: its cover, a shade and its name and description); a card's tap hands the
 * program to onItemClick (SelectionLambda). The banner and the view model come along with the items.
 */
class LazyListContent(
    private val items: List<*>,
    private val viewModel: MainViewModel,
    private val onItemClick: Function1<*, *>,
    private val banner: Banner,
    private val kind: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { index ->
            val program = items[index] as Program
            @Suppress("UNCHECKED_CAST")
            Box(Modifier.padding(end = 12.dp).size(140.dp).clickable(onClick = SelectionLambda(onItemClick, program, 0) as () -> Unit)) {
                PlayerContentComposable(program, 1).invoke(currentComposer, 0)
            }
        }
    }
}
