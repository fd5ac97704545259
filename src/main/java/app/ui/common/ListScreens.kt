package app.ui.common

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.ListContentLambda
import app.model.Account
import app.model.Podcast
import app.ui.screens.SegmentScreenLambda
import com.google.android.exoplayer2.offline.Download
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.content.mylist.MyListViewModel
import pl.mirilix.player.R
import pl.mirilix.player.viewmodels.MainViewModel

// The "myList" and "fetched_podcasts" routes' screens in the compiled form NavRouteLambda calls
// (members of ConnectivityScreens there; written here because their bodies need the view models).

/**
 * The my-list screen: reloads the list each time the screen resumes (as app.screens.ScreenLambda
 * kind 12 does) and shows it through ListContentLambda mode 1; the downloads are loaded for its
 * download actions, and the download-all button follows the downloads (offline mode) setting.
 */
fun ConnectivityScreens.MainScreen(
    viewModel: MainViewModel, onToggleMenu: Function0<*>, onSongClick: Function2<*, *, *>,
    currentAccount: Account?, composer: Composer, changed: Int,
) {
    val block: @Composable () -> Unit = {
        val myListViewModel: MyListViewModel = hiltViewModel()
        val model: FetchedPodcastsViewModel = hiltViewModel()
        val context = LocalContext.current
        OnResumeEffect { myListViewModel.loadMyList(false, currentAccount) }
        LaunchedEffect(Unit) { model.loadDownloads(context) }
        val editModeState = remember { mutableStateOf(false) }
        val expandedState = remember { mutableStateOf(false) }
        (ListContentLambda(
            myListViewModel.state.value, onToggleMenu, model.loading.value, currentAccount, editModeState, context,
            model, viewModel, myListViewModel, model.downloads.value, expandedState, onSongClick,
        ) as @Composable () -> Unit)()
    }
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 1)
}

/**
 * The downloads screen (app.ui.screens.SegmentScreenLambda kind 1): back, then one swipeable row per
 * downloaded podcast (u.o_2 kind 1, podcasts.PodcastItemsContent; a tap plays it within the
 * downloaded ones), or an empty space. A row's remove action puts its (download, podcast) pair in
 * selected (DispatchLambda tag 29); the screen then asks before it removes that download.
 */
fun ConnectivityScreens.showPodcastsScreen(
    viewModel: MainViewModel, onToggleMenu: Function0<*>, onSongClick: Function2<*, *, *>,
    currentAccount: Account?, composer: Composer, changed: Int,
) {
    val block: @Composable () -> Unit = {
        val model: FetchedPodcastsViewModel = hiltViewModel()
        val context = LocalContext.current
        LaunchedEffect(Unit) { model.loadDownloads(context) }
        val selected = remember { mutableStateOf<Any?>(null) }
        SegmentScreenLambda(model.downloads.value, onToggleMenu, viewModel, onSongClick, model, currentAccount, selected)
            .invoke(currentComposer, 0)
        (selected.value as Pair<*, *>?)?.let { pair ->
            AlertDialog(
                onDismissRequest = { selected.value = null },
                text = { Text(stringResource(R.string.remove_item_question, (pair.second as Podcast).title ?: "")) },
                confirmButton = {
                    TextButton(onClick = {
                        model.removeDownload(pair.first as Download)
                        selected.value = null
                    }) { Text(stringResource(R.string.dialog_confirm)) }
                },
                dismissButton = { TextButton(onClick = { selected.value = null }) { Text(stringResource(R.string.dialog_cancel)) } },
            )
        }
    }
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 1)
}
