/*
 * Renders the details route by building a composable lambda on each invocation and calling it in
 * compiled form. The composer comes in as the third argument. The podcast from the route arguments
 * seeds the screen until DetailsViewModel's loaded details arrive. The background colour falls
 * back from the podcast to its primary program, then to the app header colour. Downloads are
 * narrowed to this podcast before the content receives them.
 */
package app.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.model.Account
import app.model.Podcast
import app.ui.common.ConnectivityScreens
import app.ui.theme.AppColors
import pl.mirilix.content.details.DetailsViewModel
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import uistate.UiState

/**
 * The "detailsScreen" route's content: the podcast handed over under "PODCAST_DETAILS", its details
 * (with the songs) loaded by DetailsViewModel, drawn by N7.DetailsScreenContent in a scrolling column
 * on the podcast's colour; back pops the route.
 */
class DetailsScreenContent(
    private val mainViewModel: MainViewModel,
    private val account: Account?,
    private val navController: NavHostController,
) : E6.p_2<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Only p2, the back stack entry, and p3, the composer, are read; p1 and p4 are ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Throws ClassCastException if anything but a back stack entry is passed.
        val entry = p2 as NavBackStackEntry
        // The LaunchedEffect is keyed on the id, so details reload only when a different podcast
        // is shown. An unparseable colour string such as "#12" makes parseColor throw; runCatching
        // turns that into null, and the header colour is used instead.
        val block: @Composable () -> Unit = {
            val podcast = ConnectivityScreens.getSerializableArgument(entry, "PODCAST_DETAILS") as Podcast
            val model: DetailsViewModel = hiltViewModel()
            val podcastsViewModel: FetchedPodcastsViewModel = hiltViewModel()
            LaunchedEffect(podcast.id) { model.loadDetails(podcast.id) }
            val loaded = model.details.value.data as? Podcast ?: podcast
            val colorText = podcast.backgroundColor ?: podcast.primaryProgram?.backgroundColor
            val color = colorText?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
                ?: Color(AppColors.headerColor.toULong())
            // This episode's download (pairs of download and podcast), if any.
            val download = (podcastsViewModel.downloads.value.data as List<*>?)
                ?.filter { ((it as Pair<*, *>).second as? Podcast)?.id == podcast.id }
            val content = N7.DetailsScreenContent(
                podcast, loaded.description, model, account,
                { _: Any?, _: Any? -> Unit }, // a tap on the column itself does nothing more
                color.value.toLong(), { navController.popBackStack() }, mainViewModel,
                mainViewModel.selectedPodcastList.value, UiState(data = download), podcastsViewModel,
                podcast.programs?.filterNotNull(),
            )
            Column(Modifier.fillMaxSize().background(color).verticalScroll(rememberScrollState())) {
                // The content gets the Column's scope as its receiver argument.
                content.invoke(this, currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(p3 as Composer, 1)
        // Returns Unit because the Function4 contract requires a value.
        return Unit
    }
}
