package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Account
import app.model.Banner
import app.model.Content
import app.model.Podcast
import app.model.PodcastList
import app.model.Program
import app.model.Segment
import app.player.ui.StringActionLambda
import app.sync.ContentRepository
import app.ui.components.ComposeFunctions.headerList
import app.ui.components.ComposeFunctions.stationList
import app.ui.compose.ComposeFunctions.screenContent
import app.ui.compose.ComposeFunctions.screenContentAlt
import app.ui.player.ComposeFunctions.BannerContent
import app.viewmodel.launchRequest
import authors.LazyListBuilderLambda
import pl.mirilix.player.viewmodels.MainViewModel
import theme.AppFonts
import uistate.UiState

/**
 * The home view's sections (MainScreenContent's list), one item per segment of the loaded view, by
 * its type: "queue" the library section (my list and continue listening, BannerContent), "programs"
 * the segment's programs as cards (as rows with the "vertical" layout), "podcasts" its podcasts as
 * rows, "banner" its banner and "links" its links as a banner's buttons (headerList), "content" its
 * content as cards in a row (LazyListBuilderLambda's content cards, a tap opens the card's link); any
 * other segment shows its label. A segment names its programs and podcasts by id; they are loaded with
 * the repository's search by ids.
 */
class MainScreenItems(
    private val segments: List<*>,
    private val viewModel: MainViewModel,
    private val onProgram: Function1<*, *>,
    private val onAuthor: Function1<*, *>,
    private val onLink: Function1<*, *>,
    private val onSongClick: Function2<*, *, *>,
    private val account: Account?,
    private val onLogin: Function0<*>,
    private val onRegister: Function0<*>,
    private val onSubscribe: Function0<*>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        for (segment in segments) {
            if (segment is Segment) {
                scope.item { Section(segment) }
            }
        }
    }

    @Composable
    private fun Section(segment: Segment) {
        when (segment.type) {
            "queue" -> BannerContent(
                viewModel, Banner(label = segment.label, labelColor = segment.sectionTitleColor, buttons = segment.buttons),
                onProgram, onAuthor, onLink, onSongClick, account, onLogin, onRegister, onSubscribe, currentComposer, 0
            )
            "programs" -> if (segment.layout == "vertical") {
                screenContentAlt(viewModel, loaded(segment), onProgram, onAuthor, currentComposer, 0)
            } else {
                screenContent(viewModel, loaded(segment), onProgram, onAuthor, currentComposer, 0)
            }
            "podcasts" -> {
                val banner = loaded(segment)
                val podcasts = banner.podcasts.orEmpty()
                Column {
                    Label(segment)
                    for (podcast in podcasts) {
                        stationList(viewModel, podcast, podcasts, onSongClick, banner, ::play, null, null, false, currentComposer, 0, 0)
                    }
                }
            }
            "banner" -> segment.banner?.let { headerList(it, onLink, currentComposer, 0) }
            "links" -> headerList(Banner(label = segment.label, buttons = segment.links), onLink, currentComposer, 0)
            "content" -> Column {
                Label(segment)
                // Variant 5 falls to the builder's content cards (AuthorItemsLambda variant 3).
                @Suppress("UNCHECKED_CAST")
                LazyRow(Modifier.padding(horizontal = 20.dp),
                    content = LazyListBuilderLambda(segment.content.orEmpty().filterNotNull(), ::open, 5) as LazyListScope.() -> Unit)
            }
            else -> Label(segment)
        }
    }

    @Composable
    private fun Label(segment: Segment) {
        Text(segment.label ?: "", Modifier.padding(start = 20.dp, top = 24.dp, bottom = 12.dp), fontFamily = AppFonts.family,
            fontWeight = FontWeight.Bold, fontSize = 18.sp)
    }

    /** The segment as a banner with its podcasts and programs, loaded by id when it is first shown. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun loaded(segment: Segment): Banner {
        val podcasts = remember(segment) { mutableStateOf(UiState()) }
        val programs = remember(segment) { mutableStateOf(UiState()) }
        LaunchedEffect(segment) {
            val repository = viewModel.repository as ContentRepository
            segment.podcasts?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
                viewModel.launchRequest<Any?>(repository.podcastsList(it), podcasts)
            }
            segment.programs?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
                viewModel.launchRequest<Any?>(repository.programsList(it), programs)
            }
        }
        return Banner(
            label = segment.label, labelColor = segment.sectionTitleColor, backgroundColor = segment.backgroundColor,
            podcasts = podcasts.value.data as List<Podcast>?, programs = programs.value.data as List<Program>?
        )
    }

    /** A content card's tap: opens its link as a link button does (onLink gets it as a Link2). */
    private fun open(content: Any?): Any? = StringActionLambda((content as Content).link, onLink).invoke()

    /** A podcast row's cover tap: plays the podcast within the section's list. */
    private fun play(podcast: Any?, list: Any?) {
        MainViewModel.playItem(viewModel, podcast as Podcast, null, null, list as PodcastList)
    }
}
