package animation

import android.content.Context
import app.model.Program
import pl.mirilix.player.favourite.FavouriteItemViewModel
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * A favourites item's tap (kind 9, ComposeLambda's clickable modifier): the item's like is switched
 * through its view model (mylist.ui.ActionLambda kind 3). The player and context come along unread.
 */
class ActionLambda(
    @JvmField val player: MainViewModel,
    @JvmField val entry: Program,
    @JvmField val context: Context,
    @JvmField val favourite: FavouriteItemViewModel,
    @JvmField val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        mylist.ui.ActionLambda(favourite, 3, entry).invoke()
    }
}
