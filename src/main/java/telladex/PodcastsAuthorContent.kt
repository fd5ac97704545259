/*
 * Builds the author podcasts screen as a column of three parts. The first is a lazy list whose
 * first item is the author header and whose following items render the page's embedded entries.
 * Below it, a spinner shows while episodes are loading. Last comes a load-more element that shares
 * the list's scroll state. The list data comes from state.data, while the loading flag comes from
 * the view model's episodes state.
 */
package telladex

import androidx.compose.runtime.asComposable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Account
import app.model.Author
import uistate.UiState
import common.ComposeFunctions
import app.ui.pager.PagerItemContent
import E0.i_2.z as LoadMoreItem
import androidx.compose.runtime.currentComposer
import app.model.Page
import pl.mirilix.content.authors.podcasts.PodcastsAuthorViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import app.animation.ComposeContentSlots

@Composable
fun PodcastsAuthorContent(state: UiState, vm: PodcastsAuthorViewModel, authorData: Author?, mainVm: MainViewModel, onBackClick: () -> Unit, darkColor: Long, clickHandler: (Any?, Any?) -> Unit, onDismiss: Account?) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.Start) {
        // A null state.data and a page without embedded items both give an empty list, so only the
        // header slot remains. Any other data type fails the cast.
        val list = (state.data as Page<*>?)?.getEmbeddedItems() ?: emptyList()
        // This single state is passed both to LazyColumn and to LoadMoreItem, so the load-more
        // element can observe this list's scroll position.
        val scrollState = rememberLazyListState()
        // weight(1f) gives the list only the height left over, which keeps the spinner and the
        // load-more row below it on screen.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = scrollState
        ) {
            item {
                // The header item is always added. It renders nothing while authorData is null.
                if (authorData != null) {
                    val artwork = mainVm.findCurrentItem()
                    ComposeFunctions.AuthorHeader(
                        null,
                        authorData.name,
                        authorData.description,
                        authorData.image,
                        artwork,
                        onBackClick,
                        authorData.email,
                        rememberComposableLambda(-1846779786, true, ComposeContentSlots(11, authorData)),
                        null,
                        darkColor,
                        2131820571
                    )
                }
            }
            // Adds one item per list entry. PagerItemContent receives the whole list and looks up
            // each entry by the index it is given.
            items(
                list.size,
                itemContent = composableLambdaInstance(-2069591680, true, PagerItemContent(list, mainVm, authorData, clickHandler, onDismiss, 1)).asComposable<@Composable LazyItemScope.(Int) -> Unit>()
            )
        }
        // This reads vm.episodes, not state, so the spinner follows the episodes request.
        if (vm.episodes.value.isLoading) {
            Box(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        LoadMoreItem(0, scrollState, currentComposer, LoadMoreAction(vm, 2))
    }
}
