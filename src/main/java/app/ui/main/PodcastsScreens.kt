package app.ui.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.Account
import app.model.Page
import app.model.Podcast
import app.model.PodcastList
import app.ui.PodcastsRefreshAction
import app.ui.PodcastsTodayLauncher
import app.ui.podcasts.PodcastComposables
import common.CommonScreens
import kotlinx.coroutines.CoroutineScope
import pl.mirilix.content.podcasts.PodcastsViewModel
import pl.mirilix.player.viewmodels.MainViewModel

/** The podcasts tab's podcasts page (contentTabs page 0), called in its compiled form by ScreenLambda case 0. */
object PodcastsScreens {
    /**
     * Logs the PODCASTS_TODAY screen view once and lists the podcasts of PodcastsViewModel (the first
     * podcasts page); a row plays its podcast within the list, onSongClick is the rows' action; a
     * failed load shows the error with a retry. The program, author, link and page callbacks are
     * taken as the live tab's screen takes them; this page's rows don't use them.
     */
    @JvmStatic
    fun PodcastsScreen(
        viewModel: MainViewModel, onProgram: Function1<*, *>, onAuthor: Function1<*, *>, onLink: Function1<*, *>,
        onSongClick: Function2<*, *, *>, account: Account?, onPodcasts: Function0<*>, onMyList: Function0<*>,
        onPageLink: Function0<*>, composer: Composer, changed: Int
    ) {
        val block: @Composable () -> Unit = { PodcastsPage(viewModel, onSongClick, account) }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun PodcastsPage(viewModel: MainViewModel, onSongClick: Function2<*, *, *>, account: Account?) {
        val context = LocalContext.current
        val model: PodcastsViewModel = hiltViewModel()
        LaunchedEffect(Unit, block = PodcastsTodayLauncher(context, null) as suspend CoroutineScope.() -> Unit)
        val state = model.podcastsState.value
        val podcasts = (state.data as Page<Podcast>?)?.getEmbeddedItems()
        when {
            podcasts != null -> {
                val podcastList = PodcastList(podcasts, false, false, false)
                LazyColumn(Modifier.fillMaxSize()) {
                    items(podcasts) { podcast ->
                        PodcastComposables.PodcastItem(
                            viewModel, podcast, podcast.program, null, podcastList, onSongClick, null, account, false, null,
                            currentComposer, 0, 0
                        )
                    }
                }
            }
            state.error != null ->
                CommonScreens.ErrorScreen(state, PodcastsRefreshAction(model, 0) as Function0<Unit>, currentComposer, 8)
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}
