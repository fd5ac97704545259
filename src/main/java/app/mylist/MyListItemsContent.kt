/*
 * Builds the my-list lazy list from the podcasts held in items. Each row is wrapped in a
 * ReorderableItem tied to reorderState, with the podcast's id as its key. Every captured piece of
 * screen state is passed to ReorderableItemContent. Each row receives the same items and
 * editModeState objects, so all rows share and can write the shown list.
 */
package app.mylist

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.model.Account
import app.model.Podcast
import mylist.ui.ReorderableItemContent
import mylist.ui.SimpleFunctionLambda
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.content.mylist.MyListViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import uistate.UiState

/**
 * The my-list screen's lazy list: one reorderable item per shown podcast (keyed by its id,
 * mylist.ui.SimpleFunctionLambda.contentSelector), each
 * drawn by ReorderableItemContent.
 */
@Suppress("UNCHECKED_CAST")
class MyListItemsContent(
    private val items: MutableState<*>,
    private val reorderState: ReorderableLazyListState,
    private val account: Account?,
    private val downloads: UiState,
    private val model: FetchedPodcastsViewModel,
    private val expandedState: MutableState<*>,
    private val context: Context,
    private val myListViewModel: MyListViewModel,
    private val mainViewModel: MainViewModel,
    private val onItemAction: Function2<*, *, *>,
    private val editModeState: MutableState<*>,
) : (LazyListScope) -> Unit {

    /**
     * Reads items.value when the list content is built, so the rows follow the state's current
     * list.
     */
    override fun invoke(scope: LazyListScope) {
        // items must hold a List; its elements are taken to be Podcast.
        val podcasts = items.value as List<Podcast>
        // The key keeps a row's identity across moves, and ReorderableItem gets the same id. Two
        // podcasts with the same id would give duplicate keys, which a lazy list rejects with an
        // exception.
        scope.items(podcasts, key = SimpleFunctionLambda.contentSelector as (Podcast) -> Any) { podcast ->
            ReorderableItem(reorderState, podcast.id) { isDragging ->
                ReorderableItemContent(
                    podcast, account, downloads, model, expandedState as MutableState<Boolean>, context, myListViewModel,
                    items as MutableState<List<Podcast>>, mainViewModel, onItemAction as (Podcast, Podcast) -> Unit,
                    editModeState as MutableState<Boolean>,
                )(this, isDragging)
            }
        }
    }
}
