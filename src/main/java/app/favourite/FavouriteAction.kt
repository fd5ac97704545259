package app.favourite

import app.model.Account
import pl.mirilix.content.favourite.FavouriteViewModel

/**
 * Reloads the account's favourites: kind 1 the favourites page's pull-to-refresh, kind 0 its error
 * retry (ScreenLambda).
 */
class FavouriteAction(
    private val viewModel: FavouriteViewModel,
    private val account: Account?,
    private val kind: Int,
) : E6.p_2<Unit>(0), Function0<Unit> {
    override fun invoke() {
        viewModel.refreshFavourites(account)
    }
}
