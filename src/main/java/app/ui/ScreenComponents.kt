package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.Account
import app.model.Featured
import app.playlist.compose.IndexStepAction
import app.playlist.compose.OpenActionRunner
import app.playlist.compose.PlaylistLoadRoutine
import app.playlist.compose.PlaylistSelectionAction
import app.playlist.compose.PlaylistSyncRoutine
import app.radio.ui.MainScreenLambda
import app.screens.ScreenLambda
import app.ui.dialog.DialogRenderer
import app.ui.dialog2.OnEventEffect
import app.ui.dialog2.formatDate
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import pl.mirilix.content.playlist.PlaylistViewModel

object ScreenComponents {
    /**
     * The pager's playlist page (ScreenLambda kind 10, page 4): the songs played on a day, from today
     * back. It logs the PLAYLIST screen view (PlaylistLoadRoutine) and loads the featured song and
     * album once; the day (days before today) is held in a state that the arrows (IndexStepAction
     * through DialogRenderer.renderItem) and the date picker (OpenActionRunner) move, and each move
     * loads that day (PlaylistSyncRoutine), as does each return to the page (ScreenLambda kind 14; the
     * first load is that one). The day's shows with songs are MainScreenLambda tag 2's list for the
     * account's access: all for patrons, in part with a login (onLogin, onRegister) or patron prompt
     * for the others.
     */
    @JvmStatic
    fun LoginPrompt(account: Account?, onLogin: () -> Unit, onRegister: () -> Unit, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { PlaylistPage(account, onLogin, onRegister) }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun PlaylistPage(account: Account?, onLogin: () -> Unit, onRegister: () -> Unit) {
        val model: PlaylistViewModel = hiltViewModel()
        val context = LocalContext.current
        LaunchedEffect(Unit, block = PlaylistLoadRoutine(context, null) as suspend CoroutineScope.() -> Unit)
        LaunchedEffect(Unit) { model.loadPlaylist(0) }
        val position = remember { mutableStateOf(0) }
        val autoAdvance = remember { mutableStateOf(true) }
        OnEventEffect(ScreenLambda(model, 14, position) as Function2<*, *, *>, currentComposer, 0)
        LaunchedEffect(position.value, block = PlaylistSyncRoutine(model, autoAdvance, position, null) as suspend CoroutineScope.() -> Unit)
        val day = position.value
        val setDay = { value: Any? -> position.value = value as Int }
        Column {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                DialogRenderer.renderItem(Modifier, 0, true, IndexStepAction(day, 2, setDay), currentComposer, 0, 0)
                Text(
                    formatDate(-day),
                    Modifier.weight(1f).clickable(onClick = OpenActionRunner(context, day, setDay, 0) as () -> Unit),
                )
                DialogRenderer.renderItem(Modifier, 1, day > 0, IndexStepAction(day, 0, setDay), currentComposer, 0, 0)
            }
            DialogRenderer.renderSize(AppColors.secondaryColor, 1f, 0f, currentComposer, 0, 0)
            val state = model.scheduleState.value
            when {
                state.isLoading -> Box(Modifier.fillMaxWidth().padding(20.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                state.error != null -> TextButton(onClick = PlaylistSelectionAction(model, position, 0) as () -> Unit) { Text(state.error) }
                else -> {
                    val shows = (state.data as Map<*, List<*>>?)?.values?.flatten().orEmpty()
                    val featured = model.featuredState.value.data as? Featured ?: Featured()
                    val uriHandler = LocalUriHandler.current
                    LazyColumn {
                        (MainScreenLambda(
                            account?.patronStatus, shows, featured, onLogin, onRegister, context, uriHandler,
                        ) as (LazyListScope) -> Unit)(this)
                    }
                }
            }
        }
    }
}
