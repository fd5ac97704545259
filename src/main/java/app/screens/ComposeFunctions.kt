package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.asComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.Account
import app.model.Banner
import app.player.ui.QueueScreenContent
import app.ui.MainScreenWrapper
import app.ui.pager.ProvideStateLambda
import home.ui.DashboardRefreshCoroutine
import home.ui.DashboardScreen
import kotlinx.coroutines.CoroutineScope
import pl.mirilix.dashboard.DashboardViewModel
import pl.mirilix.player.viewmodels.MainViewModel

/** The live tab's screens in the compiled form their restart lambda (app.ui.MainScreenWrapper) calls. */
object ComposeFunctions {
    /**
     * The live tab's body: loads the account's home view whenever the account changes and lays out
     * DashboardScreen (the live card over the home view's sections), which hands the program, author
     * and link callbacks, onSongClick (a podcast's details) and onLogin, onRegister, onSubscribe on to
     * the sections. MainScreenWrapper mode 0 restarts it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun mainScreen(
        viewModel: MainViewModel, onProgram: Function1<*, *>, onAuthor: Function1<*, *>, onLink: Function1<*, *>,
        onSongClick: Function2<*, *, *>, account: Account?, onLogin: Function0<*>, onRegister: Function0<*>,
        onSubscribe: Function0<*>, composer: Composer, changed: Int
    ) {
        val c = composer.startRestartGroup(-1627449473)
        val block: @Composable () -> Unit = {
            val dashboardViewModel: DashboardViewModel = hiltViewModel()
            LaunchedEffect(account, block = DashboardRefreshCoroutine(dashboardViewModel, account, null) as suspend CoroutineScope.() -> Unit)
            val content = DashboardScreen(
                viewModel, dashboardViewModel, onProgram as (Any?) -> Unit, onAuthor as (Any?) -> Unit, onLink as (Any?) -> Unit,
                onSongClick as (Any?, Any?) -> Unit, account, onLogin as () -> Unit, onRegister as () -> Unit,
                onSubscribe as () -> Unit
            )
            Column(Modifier.fillMaxSize()) {
                (content.asComposable<(ColumnScope, Composer, Int) -> Unit>())(this, currentComposer, 0)
            }
        }
        (block as (Composer, Int) -> Unit)(c, 1)
        c.endRestartGroup()?.updateScope(
            MainScreenWrapper(viewModel, onProgram, onAuthor, onLink, onSongClick, account, onLogin, onRegister, onSubscribe, changed)
                as (Composer, Int) -> Unit
        )
    }

    /**
     * The library section's my-list page: QueueScreenContent (up to five of the account's queued
     * podcasts, or the empty state with its log-in and register prompts, onSubscribe as its third
     * action); itemActions is the section's pager action and onItemAction a row's details callback.
     * onClick is the section's link callback, which the page doesn't use. MainScreenWrapper mode 1
     * restarts it.
     */
    @JvmStatic
    fun bannerScreen(
        banner: Banner, onClick: Function1<*, *>, account: Account?, onLogin: Function0<*>, onRegister: Function0<*>,
        onSubscribe: Function0<*>, viewModel: MainViewModel, itemActions: ProvideStateLambda, onItemAction: Function2<*, *, *>,
        composer: Composer, changed: Int
    ) {
        val c = composer.startRestartGroup(1349213215)
        val block: @Composable () -> Unit = {
            QueueScreenContent(account, onSubscribe, banner, viewModel, itemActions, onItemAction, LocalContext.current, onLogin, onRegister)
                .invoke(currentComposer, 0)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(c, 1)
        c.endRestartGroup()?.updateScope(
            MainScreenWrapper(banner, onClick, account, onLogin, onRegister, onSubscribe, viewModel, itemActions, onItemAction, changed)
                as (Composer, Int) -> Unit
        )
    }
}
