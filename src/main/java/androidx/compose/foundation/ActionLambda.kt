/*
 * Packs many small, unrelated actions into one callable object: each instance keeps a case number
 * and three captured values, and invoke dispatches on that number. Cases 0 to 4 and 6 compute or
 * build a value, cases 7 and 8 go through getCertificates to return an okhttp certificate list,
 * and every other number runs a side effect in runAction and returns Unit. Which slot holds which
 * object depends on the case. A caller must pick the constructor whose argument order puts each
 * object in the slot its case casts. A mismatch shows up only on invocation, as a
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalFoundationApi::class, io.ktor.util.InternalAPI::class)

package androidx.compose.foundation

import F0.*
import H.*
import app.ui.dialog2.addUserIdToBundle
import app.ui.dialog2.logScreenView
import app.ui.dialog2.trackEvent
import android.content.Context
import android.widget.Toast
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import app.model.Account
import app.model.Message
import app.model.Podcast
import app.model.ErrorResponseBody
import app.model.RemoveBody
import app.ui.components.joinItemNames
import intents.createShareIntent
import mylist.ui.PodcastRemoval
import java.security.cert.X509Certificate
import androidx.core.os.bundleOf
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.removePoolingContainerListener
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import pl.mirilix.composable.ui.account.remove.RemoveViewModel
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.content.mylist.MyListViewModel
import pl.mirilix.dashboard.DashboardViewModel
import pl.mirilix.player.ui.DeepLinkViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import app.sync.ContentRepository
import app.analytics.AnalyticsEvent
import app.screen.ScreenType
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.node.requireLayoutCoordinates
import uistate.UiState
import app.viewmodel.launchRequest

/**
 * The unchecked casts below check only the raw types at runtime, so wrong element or type-argument
 * types in a captured value fail later, where an element is used.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda : E6.p_2<Any?>, Function0<Any?> {
    /**
     * Fixed at construction and read by invoke, getCertificates and runAction, so one instance
     * always performs the same action.
     */
    val caseId: Int
    /**
     * The meaning of each slot depends on the case; for example, capture1 is the pinner in cases 7
     * and 8, a Context in cases 10 to 14 and the Message in case 17.
     */
    val capture1: Any?
    val capture2: Any?
    val capture3: Any?

    constructor(capture1: Any?, capture2: Any?, capture3: androidx.compose.runtime.State<*>, caseId: Int) : super(0) {
        this.caseId = caseId
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
    }

    /**
     * Stores the second argument in capture3 and the third in capture2, the reverse of the
     * constructor above.
     */
    constructor(capture1: Any?, capture3: Any?, capture2: Any?, caseId: Int) : super(0) {
        this.caseId = caseId
        this.capture1 = capture1
        this.capture3 = capture3
        this.capture2 = capture2
    }

    // The trailing argument only selects this argument order
    constructor(capture3: Any?, capture1: Any?, capture2: Any?, caseId: Int, variant: Int) : super(0) {
        // The first argument goes to capture3 and the second to capture1, a third slot order over
        // the same fields.
        this.caseId = caseId
        this.capture3 = capture3
        this.capture1 = capture1
        this.capture2 = capture2
    }

    /**
     * Case 7 cleans a given certificate list for a host string; every other number, in practice 8,
     * cleans a handshake's peer certificates for an address host.
     */
    fun getCertificates(): List<*> {
        when (caseId) {
            7 -> {
                val cleaner = (capture1 as okhttp3.CertificatePinner).certificateChainCleaner
                // When there is no cleaner, capture3 is returned as given. Every element must still be an
                // X509Certificate, or the cast below throws ClassCastException.
                val cleaned = if (cleaner == null) null else cleaner.clean(capture3 as List<java.security.cert.Certificate>, capture2 as String)
                val certificates: Iterable<*> = cleaned ?: capture3 as List<*>
                // Presizes to the collection's size when it is known, so a chain of 3 gives
                // capacity 3; any other iterable starts at 10.
                val result = ArrayList<X509Certificate>(if (certificates is Collection<*>) certificates.size else 10)
                for (certificate in certificates) {
                    result.add(certificate as X509Certificate)
                }
                return result
            }
            else -> {
                // This case requires the cleaner to be set; a null one throws NullPointerException here.
                val cleaner = (capture1 as okhttp3.CertificatePinner).certificateChainCleaner!!
                val chain = (capture3 as okhttp3.Handshake).peerCertificates
                // The host comes from the address URL, not from the certificates.
                return cleaner.clean(chain, (capture2 as okhttp3.Address).url.host)
            }
        }
    }

    /**
     * Reached from invoke's fallback branch; invoke discards any result and returns Unit.
     */
    fun runAction() {
        when (caseId) {
            5 -> {
                val view: View = capture1 as AbstractComposeView
                view.removeOnAttachStateChangeListener(capture3 as View.OnAttachStateChangeListener)
                val listener = capture2 as PoolingContainerListener
                view.removePoolingContainerListener(listener)
            }
            9 -> {
                val model = capture1 as RemoveViewModel
                val success = capture3 as Function0<Unit>
                val context = capture2 as Context
                // The confirmation text is read when the action fires, so it holds whatever the
                // field contains at that moment.
                val body = RemoveBody(model.confirmationText.value as String)
                val repository = model.repository as ContentRepository
                val request = repository.removeAccount(body)
                // Refused: the server's error messages as a toast; accepted: onRemoved.
                model.launchRequest<Any?>(request, null, { error ->
                    (error as? ErrorResponseBody)?.let { Toast.makeText(context, joinItemNames(it), Toast.LENGTH_SHORT).show() }
                }, { success() })
            }
            10 -> {
                logScreenView(ScreenType.MENU, capture1 as Context)
                val drawerState = capture2 as DrawerState
                // Opens the drawer
                val open: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { drawerState.open() }
                a5.g_2.v(capture3 as kotlinx.coroutines.CoroutineScope, null, 0, open, 3)
            }
            11 -> {
                AnalyticsEvent.PLAYER_SEEKBAR.trackEvent(capture1 as Context)
                val model = capture3 as MainViewModel
                // The seek value is fraction times duration: fraction 0.25 with a duration of
                // 200000 sends 50000, and with no metadata the duration is 0, so 0 is sent
                // whatever the fraction.
                val fraction = ((capture2 as androidx.compose.runtime.MutableState<*>).value as Number).toFloat()
                val metadata = model.nowPlayingMetadata.value as MediaMetadataCompat?
                val duration = if (metadata != null) metadata.getLong("android.media.metadata.DURATION") else 0L
                model.musicServiceConnection.transportControls.e((fraction * duration).toLong())
                model.isBuffering.value = false
                model.isStarted = false
            }
            12 -> {
                val context = capture1 as Context
                // The event is logged before the captured callback runs, so it is recorded even if
                // the callback throws.
                val pairs = arrayOf<Pair<String, String>>(Pair("item_id", (capture3 as Podcast).id))
                AnalyticsEvent.REMOVE_EPISODE.trackEvent(context, *pairs)
                (capture2 as Function0<*>).invoke()
            }
            13 -> {
                val context = capture1 as Context
                val podcast = capture3 as Podcast
                val pairs = arrayOf<Pair<String, String>>(Pair("item_id", podcast.id))
                AnalyticsEvent.DOWNLOAD_EPISODE.trackEvent(context, *pairs)
                val model = capture2 as FetchedPodcastsViewModel
                // The first lambda receives the fetched value and passes it with the same podcast
                // to downloadPodcast; the second lambda does nothing.
                model.fetchPodcastUrl(podcast, { model.downloadPodcast(podcast, it) }, {})
            }
            14 -> {
                val context = capture1 as Context
                val state = capture3 as androidx.compose.runtime.State<*>
                val pairs = arrayOf<Pair<String, String>>(Pair("item_id", (state.value as Podcast).id))
                AnalyticsEvent.DOWNLOAD_EPISODE.trackEvent(context, *pairs)
                val model = capture2 as FetchedPodcastsViewModel
                // Same as case 13, except that the podcast is read from the State each time, so
                // the download can target a different podcast than the one logged if the state
                // changed meanwhile.
                model.fetchPodcastUrl(state.value as Podcast, { model.downloadPodcast(state.value as Podcast, it) }, {})
            }
            15 -> {
                val model = capture1 as MyListViewModel
                val state = capture3 as androidx.compose.runtime.State<*>
                val podcast = state.value as Podcast
                val id = podcast.id
                // The two PodcastRemoval arguments differ only in their second value, 0 and 1; the
                // local list below is updated at once, without waiting for this request.
                model.launchRequest(
                    (model.repository as ContentRepository).removeItemFromPlaylist(id),
                    null,
                    PodcastRemoval(podcast, 0),
                    PodcastRemoval(podcast, 1)
                )
                val listState = capture2 as androidx.compose.runtime.MutableState<Any?>
                // Copies before removing, so the state receives a new list instance; remove drops
                // only the first equal element and does nothing if the podcast is absent.
                val items = ArrayList<Any?>(listState.value as Collection<*>)
                items.remove(state.value as Podcast)
                listState.value = items
                val modified = listState.value as List<*>
                // Reads the list back from the state, so UiState wraps the same list just stored.
                model.state.value = UiState(modified)
            }
            16 -> {
                (capture1 as DashboardViewModel).loadHome(true, capture3 as Account)
                (capture2 as MainViewModel).loadSchedule()
            }
            17 -> {
                val message = capture1 as Message
                val context = capture3 as Context
                val firebaseAnalytics = Firebase.analytics
                val pairs = arrayOf<Pair<String, Any?>>(
                    Pair("content_type", "message"),
                    Pair("item_id", message.id)
                )
                val bundle = bundleOf(*pairs)
                bundle.addUserIdToBundle(context)
                firebaseAnalytics.logEvent("select_content", bundle)
                val deeplink = message.deeplink
                // The analytics event is logged in every case; the callback runs only when the
                // deep link is non-null and non-empty.
                if (deeplink != null && deeplink.length > 0) {
                    (capture2 as Function1<Any?, *>).invoke(message)
                }
            }
            else -> {
                // A null id opens a share intent with a fixed string resource. Otherwise the podcast
                // of that id is fetched and shared (its title over that text; the text alone when
                // the fetch fails): the repository has no deep-link request.
                val id = capture1 as String?
                if (id != null) {
                    val model = capture3 as DeepLinkViewModel
                    val context = capture2 as Context
                    val request = (model.repository as ContentRepository).podcastDetails(id)
                    // Error and success share one action and differ only by the title.
                    val share = { title: String? -> context.startActivity(createShareIntent(listOfNotNull(title, context.getString(2131820960)).joinToString("\n"))) }
                    // This case passes deepLinkState to launchRequest, where case 9 passes null.
                    model.launchRequest<Podcast>(request, model.deepLinkState, { share(null) }, { share(it.title) })
                } else {
                    val context = capture2 as Context
                    val string = context.getString(2131820960)
                    context.startActivity(createShareIntent(string))
                }
            }
        }
    }

    /**
     * Cases 0 to 4, 6, 7 and 8 return a value; case 5 and any other number go to runAction and
     * return Unit.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                // The function is read from the State at invoke time and applied to capture1; with
                // a stored (10, 5) and a result (2, 3), the sum below is (12, 8).
                val offset = ((capture3 as androidx.compose.runtime.State<*>).value as Function1<Any?, Any?>).invoke(capture1 as F0.b_2) as Offset
                val state: androidx.compose.runtime.State<*> = capture2 as androidx.compose.runtime.MutableState<*>
                // The two offsets are added only when both are specified; otherwise the result
                // is Offset.Unspecified.
                if ((state.value as Offset).isSpecified && offset.isSpecified)
                    (state.value as Offset) + offset else Offset.Unspecified
            }
            1 -> {
                // LazyListItemProviderImpl(state, intervalContent, itemScope, NearestRangeKeyIndexMap(…)) is
                // private to foundation: the library builds its own item provider.
                throw UnsupportedOperationException("LazyListItemProviderImpl")
            }
            // PagerLayoutIntervalContent(pageContent, key, pageCount) is private to foundation: the
            // library builds its own.
            2 -> throw UnsupportedOperationException("PagerLayoutIntervalContent")
            // Returns null when the node or the child is detached, or when the provider returns
            // null. Otherwise the provider's rect is shifted by the child's top-left within the
            // node: a (0, 0, 10, 10) rect with the child at (20, 30) becomes (20, 30, 30, 40).
            3 -> {
                var rect: Any? = null
                val node = capture1 as androidx.compose.foundation.relocation.BringIntoViewResponderNode
                val childCoordinates = capture3 as androidx.compose.ui.layout.LayoutCoordinates
                // The child's bounds in this node's coordinates (the node's private localRect)
                val bounds = if (node.isAttached && childCoordinates.isAttached) (capture2 as Function0<*>).invoke() as androidx.compose.ui.geometry.Rect? else null
                val localRect = bounds?.translate(node.requireLayoutCoordinates().localBoundingBoxOf(childCoordinates, false).topLeft)
                if (localRect != null) {
                    // The responder (a ContentInViewNode) rejects the request before its parents are
                    // placed, and moves the rect by the negated scroll offset.
                    rect = node.responder.calculateRectForParent(localRect)
                }
                rect
            }
            // Each invoke builds a new DrawerState; density is assigned after construction and
            // before the state is returned.
            4 -> {
                val initialValue = capture3 as DrawerValue
                val density = capture1 as F0.b_2
                val confirmStateChange = capture2 as Function1<DrawerValue, Boolean>
                val sheetState = DrawerState(initialValue, confirmStateChange)
                sheetState.density = density
                sheetState
            }
            6 -> {
                // Ktor's ConcurrentMap.put body; its table and lists are private to the library, so
                // the entry goes in through the map's own put (the previous value, or null).
                (capture1 as io.ktor.util.collections.ConcurrentMap<Any?, Any?>).put(capture3, capture2)
            }
            // Both certificate cases share one method, which tells them apart by checking for 7.
            7, 8 -> getCertificates()
            else -> {
                runAction()
                Unit
            }
        }
    }
}
