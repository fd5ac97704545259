package app.routing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.model.Account
import app.model.Featured
import pl.mirilix.content.playlist.PlaylistViewModel

/**
 * The pager's playlist page (NavRouteLambda variant 3, page 4; kind 10 is the only one called): loads
 * the featured song and album (PlaylistViewModel.loadPlaylist(0)) and shows them. The plainest body
 * the caller allows: no playlist screen of the app's is in the code; account and navController are
 * kept as the caller hands them.
 */
class AccountRouteAction(
    private val account: Account?,
    private val kind: Int,
    private val navController: NavController,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { PlaylistPage() }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun PlaylistPage() {
        val playlistViewModel: PlaylistViewModel = hiltViewModel()
        LaunchedEffect(Unit) { playlistViewModel.loadPlaylist(0) }
        val featured = playlistViewModel.featuredState.value.data as? Featured
        Column(Modifier.padding(20.dp)) {
            for (item in listOfNotNull(featured?.song, featured?.album)) {
                Text(listOfNotNull(item.artist, item.title).joinToString(" - "))
            }
        }
    }
}
