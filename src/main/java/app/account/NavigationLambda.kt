/*
 * Works as a three-argument callback whose meaning is set by mode. Modes 0 and 1 take a program or
 * an author, an optional podcast and a Boolean. They then play the podcast, open its details, or
 * open the program's or author's podcast list. Any other mode composes a podcast row through
 * PodcastComposables.showPodcastRow, with a Composer as the second argument.
 */
package app.account

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.model.Author
import app.model.Podcast
import app.model.PodcastList
import app.model.Program
import app.ui.common.ConnectivityScreens
import app.ui.podcasts.PodcastComposables
import app.account.PodcastNavigator
import kotlin.jvm.internal.Lambda
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * Mode 0: a program or one of its podcasts was picked.
 * Mode 1: an author or one of their podcasts was picked.
 * Other modes: podcast row content.
 */
class NavigationLambda(
    private val mainViewModel: MainViewModel,
    private val navController: NavController,
    private val mode: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val program = p1 as Program
                val podcast = p2 as Podcast?
                val isFromWatchEvent = p3 as Boolean

                // A picked podcast is wrapped in a one-item PodcastList. When the flag is true it
                // is played at once with this program; otherwise the list becomes
                // selectedPodcastList before the details route is opened with the podcast.
                if (podcast != null) {
                    val pl = PodcastList(listOf(podcast), false, false, false)
                    if (isFromWatchEvent)
                        MainViewModel.playItem(mainViewModel, podcast, program, null, pl, true)
                    else {
                        mainViewModel.selectedPodcastList.value = pl
                        ConnectivityScreens.navigateToRoute(
                            navController,
                            "detailsScreen", arrayOf(Pair("PODCAST_DETAILS", podcast))
                        )
                    }
                } else {
                    // Without a podcast, the program itself was picked, so its list route opens
                    // with the program as the argument.
                    ConnectivityScreens.navigateToRoute(
                        navController,
                        "podcastsProgram", arrayOf(Pair("PROGRAM", program))
                    )
                }
                return Unit
            }
            1 -> {
                val author = p1 as Author
                val podcast = p2 as Podcast?
                val isFromWatchEvent = p3 as Boolean

                if (podcast != null) {
                    val pl = PodcastList(listOf(podcast), false, false, false)
                    if (isFromWatchEvent)
                        // Mirrors mode 0, but playItem gets null in the program slot and the
                        // author in the next one.
                        MainViewModel.playItem(mainViewModel, podcast, null, author, pl, true)
                    else {
                        mainViewModel.selectedPodcastList.value = pl
                        ConnectivityScreens.navigateToRoute(navController, "detailsScreen", arrayOf(Pair("PODCAST_DETAILS", podcast)))
                    }
                } else {
                    ConnectivityScreens.navigateToRoute(navController, "podcastsAuthor", arrayOf(Pair("AUTHOR", author)))
                }
                return Unit
            }
            else -> {
                val data = p1 as Pair<*, *>
                val composer = p2 as Composer
                (p3 as Number).toInt()

                // Navigation from the row goes through a PodcastNavigator in mode 3, built over
                // the same navController.
                PodcastComposables.showPodcastRow(mainViewModel, data, PodcastNavigator(navController, 3), composer, 72)
                return Unit
            }
        }
    }
}
