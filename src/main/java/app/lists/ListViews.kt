package app.lists

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.ContentLambda
import app.ui.dialog2.ClearableTextField
import app.ui.dialog2.scheduleScreen
import pl.mirilix.content.authors.AuthorsViewModel
import pl.mirilix.player.R
import pl.mirilix.player.viewmodels.MainViewModel

object ListViews {
    /**
     * The podcasts tab's authors page (contentTabs page 1) in its compiled form: a search field over
     * the authors from AuthorsViewModel (ContentLambda variant 1 narrows them from 3 characters); a
     * tap hands the author to onAuthorClick.
     */
    @JvmStatic
    fun showPodcasts(viewModel: MainViewModel, onAuthorClick: Function1<*, *>, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            val model = hiltViewModel<AuthorsViewModel>()
            val state = model.authors.value
            val search = remember { mutableStateOf("") }
            Column {
                ClearableTextField(value = search.value, labelResId = R.string.search_hint, onValueChange = { search.value = it })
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
}
