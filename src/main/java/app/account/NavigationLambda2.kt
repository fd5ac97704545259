/*
 * Holds one of three behaviours chosen by caseIndex. Case 0 renders the podcast list and case 1
 * renders the back view. Any other value acts as a click handler that records the selected list
 * and navigates to the details screen. All cases share viewModel and navController.
 */
package app.account

import H.*
import app.model.PodcastList
import app.lists.ListViews
import app.common.CommonViews
import app.account.PodcastNavigator
import app.model.Podcast
import app.ui.common.ConnectivityScreens
import pl.mirilix.player.viewmodels.MainViewModel

class NavigationLambda2(
    @JvmField val viewModel: MainViewModel,
    @JvmField val navController: v1.C_2,
    @JvmField val caseIndex: Int
) : E6.p_2<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                render(o as androidx.compose.runtime.Composer, (o1 as Number).toInt())
                return Unit
            }
            1 -> {
                render(o as androidx.compose.runtime.Composer, (o1 as Number).toInt())
                return Unit
            }
            else -> {
                // Here the two arguments are a Podcast and a PodcastList rather than a composer
                // and a mask, so this case only fits callbacks of that shape.
                val podcast = o as Podcast
                val selection = o1 as PodcastList
                // The selection is written before navigateToRoute runs, and the podcast is passed
                // under the "PODCAST_DETAILS" key.
                viewModel.selectedPodcastList.value = selection
                val pairs = arrayOf<Pair<String, Any>>(Pair("PODCAST_DETAILS", podcast))
                ConnectivityScreens.navigateToRoute(navController, "detailsScreen", pairs)
                return Unit
            }
        }
    }

    fun render(composer: androidx.compose.runtime.Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                if ((changed and 0x0b) == 0x02) {
                    val impl = composer as H.B_2
                    if (impl.G()) {
                        impl.a0()
                        return
                    }
                }
                ListViews.showPodcasts(viewModel, PodcastNavigator(navController, 6), composer, 8)
                return
            }
            else -> {
                if ((changed and 0x0b) == 0x02) {
                    val impl = composer as H.B_2
                    if (impl.G()) {
                        impl.a0()
                        return
                    }
                }
                CommonViews.showBack(viewModel, PodcastNavigator(navController, 7), composer, 8)
                return
            }
        }
    }
}
