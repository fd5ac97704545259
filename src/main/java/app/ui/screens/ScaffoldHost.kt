package app.ui.screens

import androidx.compose.runtime.asComposable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.Account
import app.model.Author
import app.model.Page
import app.ui.pager.PagerItemContent
import common.BackHeader
import pl.mirilix.content.authors.podcasts.PodcastsAuthorViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import uistate.UiState

/** Screens in the compiled form the navigation's route lambdas call. */
object ScaffoldHost {
    /**
     * The "podcastsAuthor" route: an author's page. The author is handed to
     * PodcastsAuthorViewModel, which loads the author's podcasts; they show as PagerItemContent
     * kind 1 rows (a tap plays one within the page).
     */
    fun AuthorScreen(
        viewModel: MainViewModel, author: Author, onToggleMenu: Function0<*>, onSongClick: Function2<*, *, *>,
        currentAccount: Account?, composer: Composer, changed: Int, changed1: Int,
    ) {
        val block: @Composable () -> Unit = {
            val model: PodcastsAuthorViewModel = hiltViewModel()
            LaunchedEffect(author) {
                model.team.value = author
                model.loadPodcasts()
            }
            PodcastPage(author.name, model.podcasts.value, onToggleMenu) { PagerItemContent(it, viewModel, author, onSongClick, currentAccount, 1) }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** A program's or an author's page: a back header, the name, the page's rows, a spinner while they load. */
    @Composable
    fun PodcastPage(name: String?, state: UiState, onBack: Function0<*>, rows: (List<Any?>) -> Any) {
        val items = (state.data as Page<*>?)?.getEmbeddedItems() ?: emptyList()
        Column(Modifier.fillMaxSize()) {
            BackHeader { onBack() }
            Text(name ?: "", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.h6)
            LazyColumn(Modifier.weight(1f)) {
                items(items.size, itemContent = rows(items).asComposable<@Composable LazyItemScope.(Int) -> Unit>())
            }
            if (state.isLoading) {
                Box(Modifier.fillMaxWidth().padding(vertical = 10.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
