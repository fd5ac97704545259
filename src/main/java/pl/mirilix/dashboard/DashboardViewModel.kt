package pl.mirilix.dashboard

import androidx.lifecycle.ViewModel
import data.AccountViewLoader
import data.DashboardPrefLoader
import app.sync.SuspendBlockRunner
import app.sync.ContentRepository as SyncContentRepository
import app.sync.TypedResultCoroutine
import flow.ContentFlow
import helpers.ComposeFunctions
import media.StateCollector
import app.model.Account
import app.model.ContentType
import app.sync.ContentRepository
import runtime.CompositionLocalKey
import runtime.MutableState2
import uistate.UiState

class DashboardViewModel(
    private val repository: ContentRepository
) : ViewModel() {

    private val mutableState = StateCollector.stateOf(UiState(), CompositionLocalKey.DEFAULT)
    val state: MutableState2<UiState> = mutableState

    fun loadHome(patronStatus: Boolean, account: Account?) {
        val repo = repository as SyncContentRepository
        // The home view depends on whether and how the user is signed in
        val path = when (account?.accountType()) {
            null -> "api/content/v1/view/app-home-anonymous"
            ContentType.USER -> "api/content/v1/view/app-home-user"
            // Patrons and supporters share the same home view.
            ContentType.PATRON, ContentType.SUPPORTER -> "api/content/v1/view/app-home"
        }
        val viewLoader = AccountViewLoader(repo, account, null)
        val prefLoader = DashboardPrefLoader(repo, null)
        val resultCoroutine = TypedResultCoroutine(repo, null, 7)
        // The chosen path is passed to the runner together with the account-aware view loader.
        val runner = SuspendBlockRunner(repo, true, prefLoader, path, viewLoader, resultCoroutine, true, null)
        ComposeFunctions.loadInto(this, ContentFlow(runner), mutableState)
    }
}
