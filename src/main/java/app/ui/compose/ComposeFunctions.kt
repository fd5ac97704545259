package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.asComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Banner
import app.model.Podcast
import app.model.PodcastList
import app.model.SectionItem
import app.model.Account
import app.player.ui.ActionRunnerLambda
import app.player.ui.ComposableCache
import app.player.ui.ItemListContent
import app.player.ui.ListScreenLambda
import app.player.ui.PlayStationLambda
import app.player.ui.ScreenContentLambda
import app.ui.dialog2.playerProgress
import app.ui.dialog2.showOwnerCaption
import app.ui.dialog2.showPodcastCaption
import app.ui.pager.ProvideStateLambda
import com.google.android.exoplayer2.offline.Download
import pl.mirilix.R
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import androidx.compose.runtime.currentComposer
import app.ui.ContentHelpers
import pl.mirilix.player.viewmodels.MainViewModel
import theme.AppFonts

/**
 * Composables of the my-list rows, and the home view's sections in the compiled form their restart
 * lambdas (app.player.ui's ScreenContentLambda, ListScreenLambda) call.
 */
object ComposeFunctions {
    /**
     * A podcast's existing download behind its swiped row: the download's progress with pause/resume
     * while it runs (ContentHelpers.FetchedPodcastsContent), the download icon once it is finished; a tap runs onClick.
     */
    @Composable
    fun downloadRow(viewModel: FetchedPodcastsViewModel, download: Download, podcast: Podcast, onClick: () -> Unit) {
        Box(Modifier.fillMaxHeight().clickable { onClick() }.padding(horizontal = 16.dp), contentAlignment = Alignment.Center) {
            if (download.state == Download.STATE_COMPLETED) {
                Icon(painterResource(R.drawable.ic_download), null)
            } else {
                ContentHelpers.FetchedPodcastsContent(viewModel, download, false, podcast, currentComposer, 0)
            }
        }
    }

    /**
     * One row of a section (mylist.ui.SectionItemsContent): the item's podcast as the section's card with
     * its progress (listScreen), played within the item's list after onItemClick has the item; a tap on
     * its text hands the podcast and the list to onItemAction. The other callbacks are the section's,
     * which a card leaves alone.
     */
    @Composable
    fun sectionItemRow(
        mainViewModel: MainViewModel, item: SectionItem, onItemClick: (SectionItem) -> Unit,
        onItemLongClick: (SectionItem) -> Unit, onItemMenuClick: (SectionItem) -> Unit, onItemAction: (Any?, Any?) -> Unit,
        account: Account?, onLoginClick: () -> Unit, onRetryClick: () -> Unit, onShowAllClick: () -> Unit,
    ) = listScreen(item.banner, mainViewModel, item.podcast, item.list, item.itemActions, onItemAction, true, { onItemClick(item) },
        currentComposer, 0, 0)

    /**
     * A programs section laid out across: its label, the banner's programs as cards (ItemListContent 1;
     * a card's tap hands the program to onProgram) and their hosts, each handed to onAuthor on a tap.
     */
    @JvmStatic
    fun screenContent(viewModel: MainViewModel, banner: Banner, onProgram: Function1<*, *>, onAuthor: Function1<*, *>, composer: Composer, changed: Int) =
        programs(viewModel, banner, onProgram, onAuthor, 1, composer, changed)

    /** The same laid out down: the programs as rows with lines between them (ItemListContent 0). */
    @JvmStatic
    fun screenContentAlt(viewModel: MainViewModel, banner: Banner, onProgram: Function1<*, *>, onAuthor: Function1<*, *>, composer: Composer, changed: Int) =
        programs(viewModel, banner, onProgram, onAuthor, 0, composer, changed)

    private fun programs(
        viewModel: MainViewModel, banner: Banner, onProgram: Function1<*, *>, onAuthor: Function1<*, *>, variant: Int,
        composer: Composer, changed: Int
    ) {
        val c = composer.startRestartGroup(if (variant == 1) 1125480110 else -1930871507)
        val block: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth()) {
                Text(banner.label ?: "", Modifier.padding(start = 20.dp, top = 24.dp, bottom = 12.dp), fontFamily = AppFonts.family,
                    fontWeight = FontWeight.Bold, fontSize = 18.sp)
                ItemListContent(banner, viewModel, onProgram, variant).invoke(currentComposer, 0)
                val hosts = banner.programs.orEmpty().flatMap { it.team.orEmpty() }.distinctBy { it.id }
                Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 8.dp)) {
                    for (host in hosts) {
                        @Suppress("UNCHECKED_CAST")
                        Text(host.name ?: "", Modifier.clickable { (onAuthor as (Any?) -> Any?)(host) }.padding(end = 16.dp),
                            fontFamily = AppFonts.family, fontSize = 12.sp)
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(c, 1)
        c.endRestartGroup()?.updateScope(ScreenContentLambda(viewModel, banner, onProgram, onAuthor, changed, if (variant == 1) 0 else 1) as (Composer, Int) -> Unit)
    }

    /**
     * One card of the library section's pages (my list, continue listening): the podcast's cover,
     * captions, title and program; a tap on the text hands the podcast and the page's list to onOpen
     * (ActionRunnerLambda), a tap on the cover runs onPlayed and plays the podcast within the list
     * (PlayStationLambda). With showProgress the podcast's progress shows under it and a continue button
     * plays it the same way. itemActions is the page's pager action, which a card leaves alone. Bit 6 of
     * defaults leaves showProgress false, bit 7 onPlayed null.
     */
    @JvmStatic
    fun listScreen(
        banner: Banner, viewModel: MainViewModel, podcast: Podcast, items: List<*>, itemActions: ProvideStateLambda,
        onOpen: Function2<*, *, *>, showProgress: Boolean, onPlayed: Function0<*>?, composer: Composer, changed: Int,
        defaults: Int
    ) {
        val c = composer.startRestartGroup(-541305853)
        val progress = if (defaults and 64 != 0) false else showProgress
        val played = if (defaults and 128 != 0) null else onPlayed
        val block: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            val list = PodcastList(items as List<Podcast>, divideList = false)
            @Suppress("UNCHECKED_CAST")
            val play = PlayStationLambda(played, viewModel, podcast, list, 0) as () -> Unit
            Column(Modifier.width(160.dp).padding(end = 12.dp)) {
                Box(Modifier.size(148.dp).clickable(onClick = play)) {
                    E0.i_2.N(null, podcast.image, false, false, currentComposer, 0, 13)
                }
                @Suppress("UNCHECKED_CAST")
                Column(Modifier.padding(top = 6.dp).clickable(onClick = ActionRunnerLambda(onOpen, podcast, list, 0) as () -> Unit)) {
                    Row {
                        showPodcastCaption(podcast)
                        showOwnerCaption(podcast)
                    }
                    Text(podcast.title ?: "", fontFamily = AppFonts.family, fontSize = 14.sp, maxLines = 2,
                        overflow = TextOverflow.Ellipsis)
                    podcast.primaryProgram?.name?.let { Text(it, fontFamily = AppFonts.family, fontSize = 12.sp, maxLines = 1) }
                }
                if (progress) {
                    playerProgress(Modifier.fillMaxWidth().padding(top = 6.dp), viewModel, podcast)
                    TextButton(play, content = ComposableCache.composableLambda.asComposable<@Composable RowScope.() -> Unit>())
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(c, 1)
        c.endRestartGroup()?.updateScope(
            ListScreenLambda(banner, viewModel, podcast, items, itemActions, onOpen, showProgress, onPlayed, changed, defaults)
                as (Composer, Int) -> Unit
        )
    }
}
