package app.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.account.PodcastNavigator
import app.account.ScreenLambda
import app.model.Account
import app.player.ui.SegmentFavouriteListener
import pl.mirilix.content.favourite.FavouriteViewModel
import pl.mirilix.player.ui.SegmentScreenFavouriteViewModel
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * The pager's favourites page (NavRouteLambda variant 3, page 3; variant 2 is the only one called):
 * the account's liked programs through ScreenLambda's favourite list, a tap opening the program.
 * FavouriteViewModel's likes are the programs' ids; SegmentFavouriteListener loads those programs.
 * Likes belong to an account, so without one the page stays empty.
 */
class MainNavigationLambda(
    private val viewModel: MainViewModel,
    private val account: Account?,
    private val navController: NavController,
    private val variant: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { FavouritesPage() }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun FavouritesPage() {
        val favouriteViewModel: FavouriteViewModel = hiltViewModel()
        val programsViewModel: SegmentScreenFavouriteViewModel = hiltViewModel()
        LaunchedEffect(account) { favouriteViewModel.refreshFavourites(account) }
        val ids = favouriteViewModel.likes.value.data
        LaunchedEffect(ids) { if (ids != null) SegmentFavouriteListener(programsViewModel, 1)(ids) }
        val current = account ?: return
        val list = ScreenLambda(
            favouriteViewModel.favourites.value, programsViewModel.favouriteUiState.value, favouriteViewModel, current, viewModel,
            PodcastNavigator(navController, 1)
        )
        @Suppress("UNCHECKED_CAST")
        (list as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0)
    }
}
