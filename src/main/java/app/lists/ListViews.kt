/*
 * Draws list pages from raw Composer calls. Each function builds a composable lambda and invokes
 * it through a cast to its compiled (Composer, Int) form, passing 1 as the changed flags and
 * ignoring the incoming value. The authors page keeps its search text in remembered state that the
 * field and the list content share. The favourites functions only draw what they are given.
 */
package app.lists

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.ContentLambda
import app.model.Program
import app.ui.ProgramContent
import app.ui.dialog2.ClearableTextField
import app.ui.dialog2.scheduleScreen
import pl.mirilix.content.authors.AuthorsViewModel
import pl.mirilix.player.R
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * Its functions are static so that callers using the compiled form can reach them directly.
 */
object ListViews {
    /**
     * The podcasts tab's authors page (contentTabs page 1) in its compiled form: a search field over
     * the authors from AuthorsViewModel (ContentLambda variant 1 narrows them from 3 characters); a
     * tap hands the author to onAuthorClick.
     */
    @JvmStatic
    fun showPodcasts(viewModel: MainViewModel, onAuthorClick: Function1<*, *>, composer: Composer, changed: Int) {
        // remember keeps the search text across recompositions, but not once this block leaves the
        // composition.
        val block: @Composable () -> Unit = {
            val model = hiltViewModel<AuthorsViewModel>()
            val state = model.authors.value
            val search = remember { mutableStateOf("") }
            Column {
                ClearableTextField(value = search.value, labelResId = R.string.search_hint, onValueChange = { search.value = it })
                // Retry and refresh both call fetchTeam, which reloads the authors.
                scheduleScreen(
                    null, state, { model.fetchTeam() }, { model.fetchTeam() },
                    B.n0_2.t(currentComposer, -1512745960, ContentLambda(state, search, onAuthorClick, model, 1)),
                    currentComposer, 24640, 1
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The favourites page's empty list (ScreenLambda): the no-favourites message, centred. */
    @JvmStatic
    fun EmptyView(composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                // The text is centred both inside the box and within its own lines, so a wrapped
                // message stays centred.
                Text(stringResource(R.string.favourites_empty), textAlign = TextAlign.Center)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The favourites page's liked programs (ScreenLambda): one ProgramContent row each, a tap handing the program to onItemClick. */
    @JvmStatic
    fun ItemList(viewModel: MainViewModel, onItemClick: Function1<*, *>, items: List<*>, composer: Composer, changed: Int) {
        // LazyColumn composes only the rows on screen. Rows are keyed by position, so reordering
        // the list recomposes them.
        val block: @Composable () -> Unit = {
            LazyColumn(Modifier.fillMaxSize()) {
                // Each item is cast to Program, and any other element throws ClassCastException.
                items(items) { item -> ProgramContent(viewModel, item as Program, onItemClick) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
