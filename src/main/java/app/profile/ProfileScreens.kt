package app.profile

import androidx.compose.runtime.Composer
import app.model.Banner
import app.model.Podcast
import app.model.PodcastList
import app.ui.podcasts.PodcastComposables
import pl.mirilix.player.viewmodels.MainViewModel

/** Rows in the compiled form the decompiled callers use (composer, $changed, $default). */
object ProfileScreens {
    /**
     * One of a banner's podcasts (RadioContentLambda case 7): the podcast row, playing it within the
     * banner's list; onAction is the caller's row action. The trailing arguments are left default.
     */
    @JvmStatic
    fun podcastItem(
        viewModel: MainViewModel, podcast: Podcast, podcasts: List<*>, onAction: Function2<*, *, *>, banner: Banner,
        content: Function2<*, *, *>?, extra: Any?, other: Any?, selected: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val list = PodcastList(podcasts as List<Podcast>, false, false, false)
        PodcastComposables.PodcastItem(viewModel, podcast, null, null, list, onAction, content, null, selected, null, composer, changed, 0)
    }
}
