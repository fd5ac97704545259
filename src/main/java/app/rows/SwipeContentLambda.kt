package app.rows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.model.Podcast
import com.google.android.exoplayer2.offline.Download
import kotlin.jvm.internal.Lambda
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import app.ui.ContentHelpers

/**
 * Composable content of a swipeable podcast row, by kind. Kind 11: the end of a fetched podcast's
 * row, the download's progress with its pause/resume button (ContentHelpers.FetchedPodcastsContent) until it is
 * finished.
 */
class SwipeContentLambda(
    private val model: FetchedPodcastsViewModel,
    private val kind: Int,
    private val data: Pair<*, *>,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        @Suppress("UNCHECKED_CAST")
        val pair = data as Pair<Download, Podcast>
        if (pair.first.state != Download.STATE_COMPLETED) ContentHelpers.FetchedPodcastsContent(model, pair.first, false, pair.second, composer, 0)
        return Unit
    }
}
