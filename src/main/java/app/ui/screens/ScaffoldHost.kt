package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.Account
import app.model.Author
import app.ui.theme.AppColors
import app.ui.util.parseColor
import pl.mirilix.content.authors.podcasts.PodcastsAuthorViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import telladex.PodcastsAuthorContent

/** Screens in the compiled form the navigation's route lambdas call. */
object ScaffoldHost {
    /**
     * The "podcastsAuthor" route: an author's page (telladex.PodcastsAuthorContent) on the author's
     * colour. The author is handed to PodcastsAuthorViewModel, which loads the author's podcasts;
     * they show as PagerItemContent kind 1 rows (a tap plays one within the page).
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
            val tint = parseColor(author.backgroundColor, Color(AppColors.headerColor.toULong())).value.toLong()
            @Suppress("UNCHECKED_CAST")
            PodcastsAuthorContent(model.podcasts.value, model, author, viewModel, { onToggleMenu() }, tint, onSongClick as (Any?, Any?) -> Unit, currentAccount)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
