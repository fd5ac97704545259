package app.ui.common

import androidx.compose.runtime.asComposable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.ListContentLambda
import app.account.ScreenContentLambda
import app.model.Account
import app.model.Podcast
import app.model.PodcastList
import common.BackHeader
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
 * The downloads screen: back, its title and one row per downloaded podcast
 * (ScreenContentLambda mode 1: the podcast with its download's progress); a tap plays it within
 * the downloaded ones.
 */
fun ConnectivityScreens.showPodcastsScreen(
    viewModel: MainViewModel, onToggleMenu: Function0<*>, onSongClick: Function2<*, *, *>,
    currentAccount: Account?, composer: Composer, changed: Int,
) {
    val block: @Composable () -> Unit = {
        val model: FetchedPodcastsViewModel = hiltViewModel()
        val context = LocalContext.current
        LaunchedEffect(Unit) { model.loadDownloads(context) }
        val downloads = model.downloads.value.data as List<Pair<*, *>>? ?: emptyList()
        val countState = remember { mutableStateOf(0) }
        Column(Modifier.fillMaxSize()) {
            BackHeader { onToggleMenu() }
            Text(stringResource(R.string.fetched_podcasts), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.h6)
            val podcastList = PodcastList(downloads.map { it.second as Podcast }, false, false, false)
            LazyColumn(Modifier.weight(1f)) {
                items(downloads) { data ->
                    Row {
                        ScreenContentLambda(data, viewModel, podcastList, onSongClick, currentAccount, countState, model)
                            .asComposable<@Composable RowScope.() -> Unit>()()
                    }
                }
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 1)
}
