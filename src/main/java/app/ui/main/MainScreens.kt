package app.ui.main

import androidx.compose.runtime.asComposable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.Account
import home.ui.DashboardRefreshCoroutine
import home.ui.DashboardScreen
import home.ui.HomeScreenLaunchCoroutine
import kotlinx.coroutines.CoroutineScope
import pl.mirilix.dashboard.DashboardViewModel
import pl.mirilix.player.viewmodels.MainViewModel

/** The live tab ("357_live"), called in its compiled form by NavRouteLambda variant 2. */
object MainScreens {
    /**
     * The home view: logs the HOMESCREEN screen view once, loads the account's home view whenever the
     * account changes, and shows DashboardScreen (now/next program, play button, the home sections).
     * onSchedule is the schedule-item navigator; DashboardScreen's sections take the program, author
     * and link callbacks, as the podcasts page's screen does.
     */
    @JvmStatic
    fun MainScreen(
        viewModel: MainViewModel, account: Account?, onSchedule: Function1<*, *>, onProgram: Function1<*, *>,
        onAuthor: Function1<*, *>, onLink: Function1<*, *>, onSongClick: Function2<*, *, *>, onScheduleScreen: Function0<*>,
        onMessages: Function0<*>, onPageLink: Function0<*>, composer: Composer, changed: Int
    ) {
        val block: @Composable () -> Unit = {
            LiveScreen(viewModel, account, onProgram, onAuthor, onLink, onSongClick, onScheduleScreen, onMessages, onPageLink)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun LiveScreen(
        viewModel: MainViewModel, account: Account?, onProgram: Function1<*, *>, onAuthor: Function1<*, *>,
        onLink: Function1<*, *>, onSongClick: Function2<*, *, *>, onScheduleScreen: Function0<*>, onMessages: Function0<*>,
        onPageLink: Function0<*>
    ) {
        val context = LocalContext.current
        val dashboardViewModel: DashboardViewModel = hiltViewModel()
        LaunchedEffect(Unit, block = HomeScreenLaunchCoroutine(context, null) as suspend CoroutineScope.() -> Unit)
        LaunchedEffect(account, block = DashboardRefreshCoroutine(dashboardViewModel, account, null) as suspend CoroutineScope.() -> Unit)
        val content = DashboardScreen(
            viewModel, dashboardViewModel, onProgram as (Any?) -> Unit, onAuthor as (Any?) -> Unit, onLink as (Any?) -> Unit,
            onSongClick as (Any?, Any?) -> Unit, account, onScheduleScreen as () -> Unit, onMessages as () -> Unit,
            onPageLink as () -> Unit
        )
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            (content.asComposable<(ColumnScope, Composer, Int) -> Unit>())(this, currentComposer, 0)
        }
    }
}
