package app.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.model.Account
import app.screens.ComposeFunctions
import home.ui.HomeScreenLaunchCoroutine
import home.ui.ScreenComposableLambda
import kotlinx.coroutines.CoroutineScope
import pl.mirilix.player.viewmodels.MainViewModel

/** The live tab ("357_live"), called in its compiled form by NavRouteLambda variant 2. */
object MainScreens {
    /**
     * The home view: logs the HOMESCREEN screen view once and shows the live tab's body (mainScreen: the
     * live card over the home view's sections), which takes the program, author and link callbacks,
     * onSongClick (a podcast's details) and the log-in, register and become-a-patron actions;
     * onSchedule is the schedule-item navigator, which the home view doesn't use. ScreenComposableLambda
     * id 0 restarts it.
     */
    @JvmStatic
    fun MainScreen(
        viewModel: MainViewModel, account: Account?, onSchedule: Function1<*, *>, onProgram: Function1<*, *>,
        onAuthor: Function1<*, *>, onLink: Function1<*, *>, onSongClick: Function2<*, *, *>, onLogin: Function0<*>,
        onRegister: Function0<*>, onSubscribe: Function0<*>, composer: Composer, changed: Int
    ) {
        val c = composer.startRestartGroup(-1059209396)
        val block: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(Unit, block = HomeScreenLaunchCoroutine(LocalContext.current, null) as suspend CoroutineScope.() -> Unit)
            ComposeFunctions.mainScreen(
                viewModel, onProgram, onAuthor, onLink, onSongClick, account, onLogin, onRegister, onSubscribe, currentComposer, 0
            )
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(c, 1)
        c.endRestartGroup()?.updateScope(
            ScreenComposableLambda(
                viewModel, account, onSchedule, onProgram, onAuthor, onLink, onSongClick, onLogin, onRegister, onSubscribe, changed
            ) as (Composer, Int) -> Unit
        )
    }
}
