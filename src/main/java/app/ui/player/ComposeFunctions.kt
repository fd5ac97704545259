package app.ui.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.Account
import app.model.Banner
import app.model.Section
import app.model.SectionItem
import app.player.ui.ContinueListeningCoroutine
import app.player.ui.ItemEventLambda
import app.player.ui.ResumeContinueListeningCoroutine
import app.screens.ComposeFunctions.bannerScreen
import app.ui.components.ComposeFunctions.bannerSelector
import app.ui.pager.ProvideStateLambda
import home.ui.ScreenComposableLambda
import mylist.ui.SectionItemsContent
import kotlinx.coroutines.CoroutineScope
import pl.mirilix.player.ui.SegmentScreenContinueListeningViewModel
import pl.mirilix.player.viewmodels.MainViewModel

/** The home view's library section in the compiled form its restart lambda (home.ui.ScreenComposableLambda id 1) calls. */
object ComposeFunctions {
    /**
     * The library section: the banner's tabs (bannerSelector; a tap moves the pager to that page through
     * ProvideStateLambda) over two pages, the account's my list (bannerScreen) and continue listening
     * (the podcasts played for more than a minute with more than half a minute left, loaded on entry
     * and again whenever playback pauses; a card's play logs HOMESCREEN_RESUME_PODCAST). onLink, the
     * log-in, register and subscribe prompts and onSongClick (a podcast's details) go to the pages;
     * onProgram and onAuthor are the home view's, which the pages don't use.
     */
    @JvmStatic
    fun BannerContent(
        viewModel: MainViewModel, banner: Banner, onProgram: Function1<*, *>, onAuthor: Function1<*, *>,
        onLink: Function1<*, *>, onSongClick: Function2<*, *, *>, account: Account?, onLogin: Function0<*>,
        onRegister: Function0<*>, onSubscribe: Function0<*>, composer: Composer, changed: Int
    ) {
        val c = composer.startRestartGroup(-330460434)
        val block: @Composable () -> Unit = {
            val pagerState = rememberPagerState { 2 }
            val scope = rememberCoroutineScope()
            Column(Modifier.fillMaxWidth()) {
                bannerSelector(banner, { page: Any? -> ProvideStateLambda(scope, pagerState, page as Int, 1).invoke() }, currentComposer, 0)
                HorizontalPager(pagerState, verticalAlignment = Alignment.Top) { page ->
                    if (page == 0) {
                        bannerScreen(
                            banner, onLink, account, onLogin, onRegister, onSubscribe, viewModel, ProvideStateLambda(scope, pagerState, 0, 1),
                            onSongClick, currentComposer, 0
                        )
                    } else {
                        ContinueListening(viewModel, banner, ProvideStateLambda(scope, pagerState, 1, 1), onSongClick, account, onLogin)
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(c, 1)
        c.endRestartGroup()?.updateScope(
            ScreenComposableLambda(viewModel, banner, onProgram, onAuthor, onLink, onSongClick, account, onLogin, onRegister, onSubscribe, changed)
                as (Composer, Int) -> Unit
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun ContinueListening(
        viewModel: MainViewModel, banner: Banner, itemActions: ProvideStateLambda, onSongClick: Function2<*, *, *>, account: Account?,
        onLogin: Function0<*>,
    ) {
        val model: SegmentScreenContinueListeningViewModel = hiltViewModel()
        val context = LocalContext.current
        LaunchedEffect(Unit, block = ContinueListeningCoroutine(model, context, null) as suspend CoroutineScope.() -> Unit)
        val playback = viewModel.playbackState.value
        LaunchedEffect(playback, block = ResumeContinueListeningCoroutine(playback, model, context, null) as suspend CoroutineScope.() -> Unit)
        val items = model.segmentsState.value
        // the page's rows (mylist.ui.SectionItemsContent); a card's play logs HOMESCREEN_RESUME_PODCAST first
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 20.dp)) {
            SectionItemsContent(
                viewModel, { ItemEventLambda(context, it.podcast, 0).invoke() }, {}, {}, onSongClick as (Any?, Any?) -> Unit, account,
                onLogin as () -> Unit, {}, {},
            )(Section(items.map { SectionItem(it as app.model.Podcast, banner, items, itemActions) }))
        }
    }
}
