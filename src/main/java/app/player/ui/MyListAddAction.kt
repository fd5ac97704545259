/*
 * Acts as a click handler with two modes, fixed by the constructor used. The second constructor
 * sets kind 0: it runs the optional callback, then passes the podcast, program and list to
 * MainViewModel.playItem. The first sets kind 1: it tracks an analytics event. It then either adds
 * the podcast id to MyListCache, updates the shared state and sends the add request, or shows a
 * login toast and emits a login event.
 */
package app.player.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.errors.ErrorForwarder
import app.model.Account
import app.model.PlaybackOrigin
import app.model.Podcast
import app.model.PodcastList
import app.model.Program
import app.mylist.MyListCache
import app.player.mylist.MyListSuccessHandler
import app.playback.PodcastType
import androidx.compose.runtime.SetValueLambda
import app.sync.ContentRepository
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.ui.dialog2.trackEvent
import kotlinx.coroutines.launch
import app.viewmodel.launchRequest
import kotlin.Pair
import kotlin.Unit
import pl.mirilix.player.R
import pl.mirilix.player.ui.mylist.MyListButtonViewModel
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * Kind 0 runs the optional click callback and selects the podcast; kind 1 adds the podcast to "my list",
 * or asks the user to log in when there is no account.
 */
class MyListAddAction : () -> Unit {
    private var kind: Int = 0
    private var podcast: Podcast? = null
    private var viewModel: MainViewModel? = null
    private var context: Context? = null
    /**
     * Holds an Account? in kind 1 and a PodcastList in kind 0; perform casts it according to kind.
     */
    private var payload: Any? = null
    private var model: MyListButtonViewModel? = null
    private var state: MutableState<Boolean>? = null
    private var onClick: (() -> Unit)? = null
    private var program: Program? = null
    private var origin: PlaybackOrigin? = null

    constructor(context: Context, podcast: Podcast, account: Account?, model: MyListButtonViewModel, viewModel: MainViewModel, state: MutableState<Boolean>) {
        this.kind = 1
        this.context = context
        this.podcast = podcast
        this.payload = account
        this.model = model
        this.viewModel = viewModel
        this.state = state
    }

    constructor(onClick: (() -> Unit)?, viewModel: MainViewModel, podcast: Podcast, list: PodcastList, program: Program, origin: PlaybackOrigin) {
        this.kind = 0
        this.onClick = onClick
        this.viewModel = viewModel
        this.podcast = podcast
        this.payload = list
        this.program = program
        this.origin = origin
    }

    override fun invoke() {
        perform()
    }

    fun perform() {
        when (kind) {
            0 -> {
                onClick?.invoke()
                // The non-null assertions rely on the kind 0 constructor having set viewModel,
                // podcast and program.
                MainViewModel.playItem(viewModel!!, podcast!!, program!!, null, payload as PodcastList)
            }
            else -> {
                val action = AnalyticsEvent.ADD_TO_QUEUE
                val ctx = context
                val item = podcast!!
                val pairs = arrayOf(kotlin.Pair("item_id", item.id))
                // The event is tracked before the account check, so it is sent for logged-out
                // users too.
                action.trackEvent(ctx!!, *pairs)
                if (payload as Account? != null) {
                    var ids = MyListCache.ids
                    if (ids == null) {
                        // A missing cache list is replaced by a new one before the id is appended
                        // and written back.
                        ids = ArrayList()
                    }
                    val id = item.id
                    ids.add(id)
                    MyListCache.ids = ids
                    MyListCache.onChanged?.invoke(item, ids)
                    val myListState = state!!
                    // The value is read from the cache rather than set directly, so it reflects
                    // whatever onChanged left there.
                    myListState.value = MyListCache.ids?.contains(id) ?: false
                    val listModel = model!!
                    val onError = SetValueLambda(myListState, 8)
                    val idText = id.toString()
                    val repository = listModel.repository as ContentRepository
                    val request = repository.addItemToPlaylist(idText)
                    // The id is sent as text; errors go through an ErrorForwarder wrapping the
                    // same state, and success goes through MyListSuccessHandler.
                    listModel.launchRequest(request, null, ErrorForwarder(onError, 9), MyListSuccessHandler(listModel, item, 1))
                } else {
                    Toast.makeText(ctx, R.string.not_logged_to_email, Toast.LENGTH_SHORT).show()
                    // The emit runs in a coroutine on the view model's scope, since this click
                    // handler is not itself suspending.
                    viewModel!!.run { viewModelScope.launch { queueEvents.emit(PodcastType.myListForLogged) } }
                }
            }
        }
    }
}
