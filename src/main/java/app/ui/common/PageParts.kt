package app.ui.common

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.asComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.ScreenContentLambda
import app.favourite.LikeState
import app.model.Account
import app.model.Podcast
import app.model.PodcastList
import app.model.Program
import app.ui.dialog2.getToggleLabel
import app.ui.swipe.EndSwipeAction
import app.ui.swipe.SwipeToDismiss
import app.ui.swipe.rememberSwipeState
import app.ui.theme.AccentColor
import app.ui.theme.ColorDefaults
import com.google.android.exoplayer2.offline.Download
import mylist.ui.ActionLambda
import pl.mirilix.R
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.player.favourite.FavouriteItemViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import podcasts.DownloadHandlerEffect

// Pieces of the program and author pages in the compiled form their decompiled callers use
// (members of ConnectivityScreens there).

/**
 * The program header's leading action, for a logged-in user: likes the program or takes the like
 * back (mylist.ui.ActionLambda 3), labelled with the current state; the state starts from the likes
 * known in this run.
 */
fun ConnectivityScreens.headerLeadingAction(
    modifier: Modifier?, viewModel: FavouriteItemViewModel?, program: Program?, tint: Color,
    composer: Composer, changed: Int, defaults: Int,
) {
    val block: @Composable () -> Unit = {
        val model = viewModel ?: hiltViewModel<FavouriteItemViewModel>()
        if (program != null && model.likesEnabled) {
            LaunchedEffect(program.id) { model.favouriteState.value = model.likes.states[program.id] ?: LikeState.Unselected }
            Text(
                getToggleLabel(model.favouriteState.value == LikeState.Selected),
                (modifier ?: Modifier).clickable { ActionLambda(model, 3, program).invoke() }.padding(16.dp),
                tint,
            )
        }
    }
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 1)
}

/** A description given as HTML, shown as its text. */
fun ConnectivityScreens.WebContent(
    modifier: Modifier?, html: String?, first: Boolean, second: Boolean, composer: Composer, changed: Int, defaults: Int,
) {
    val block: @Composable () -> Unit = {
        if (!html.isNullOrEmpty()) {
            Text(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().trim(), (modifier ?: Modifier).padding(horizontal = 16.dp), ColorDefaults.content)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 1)
}

/**
 * A downloaded podcast's row on the downloads screen (app.account.ScreenContentLambda mode 1: the
 * download's percentage, re-read each second while it runs through podcasts.DownloadHandlerEffect
 * mode 1, and the podcast; a tap plays it within podcastList). Swiped to the start it shows the
 * remove action at its end, which runs onRemove.
 */
@OptIn(ExperimentalMaterialApi::class)
fun ConnectivityScreens.getSwipeableItem(
    mainViewModel: MainViewModel, pair: Pair<Download, Podcast>, onClick: Function2<*, *, *>, podcastList: PodcastList,
    model: FetchedPodcastsViewModel, account: Account?, onRemove: Function0<*>, composer: Composer, changed: Int, defaults: Int,
) {
    val block: @Composable () -> Unit = {
        val percent = remember { mutableStateOf(pair.first.percentDownloaded.coerceAtLeast(0f)) }
        DisposableEffect(pair.first.request.id) { DownloadHandlerEffect(1, percent, pair, model)(this) }
        SwipeToDismiss(
            state = rememberSwipeState(),
            directions = setOf(DismissDirection.EndToStart),
            background = {
                Row(Modifier.fillMaxSize()) {
                    Spacer(Modifier.weight(1f))
                    EndSwipeAction(AccentColor, R.string.remove_from_list) { onRemove() }
                }
            },
            dismissContent = {
                Row(Modifier.fillMaxWidth().background(Color.White)) {
                    ScreenContentLambda(pair, mainViewModel, podcastList, onClick, account, percent, model)
                        .asComposable<@Composable RowScope.() -> Unit>()()
                }
            },
        )
    }
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 1)
}
