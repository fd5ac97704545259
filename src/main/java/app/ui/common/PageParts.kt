package app.ui.common

import android.text.Html
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.favourite.LikeState
import app.model.Program
import app.ui.dialog2.getToggleLabel
import app.ui.theme.ColorDefaults
import mylist.ui.ActionLambda
import pl.mirilix.player.favourite.FavouriteItemViewModel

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
