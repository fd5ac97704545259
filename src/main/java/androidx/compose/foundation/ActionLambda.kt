package androidx.compose.foundation

import F0.*
import H.*
import account.SuccessCallback
import analytics.addUserIdToBundle
import analytics.logScreenView
import analytics.trackEvent
import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import callbacks.ResultCallback
import app.model.Account
import app.model.Message
import app.model.Podcast
import app.model.RemoveBody
import episodes.EpisodeDownloadListener
import mylist.ui.PodcastRemoval
import fetched.FetchedDownloadListener
import handlers.IndexedCallback
import intents.createShareIntent
import java.security.cert.X509Certificate
import metrics.getFirebaseAnalytics
import pl.mirilix.composable.ui.account.remove.RemoveViewModel
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.content.mylist.MyListViewModel
import pl.mirilix.dashboard.DashboardViewModel
import pl.mirilix.player.ui.DeepLinkViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import app.sync.ContentRepository
import app.account.ExpandPlayerLambda
import tracking.QueueAction
import tracking.Screen
import uistate.UiState
import app.viewmodel.launchRequest

/**
 * Runs one of several actions chosen by caseId. What each capture holds depends on the case, so
 * every branch casts the captures to the types that case expects.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda : E6.p_2<Any?>, Function0<Any?> {
    val caseId: Int
    val capture1: Any?
    val capture2: Any?
    val capture3: Any?

    constructor(capture1: Any?, capture2: Any?, capture3: H.t1_2<*>, caseId: Int) : super(0) {
        this.caseId = caseId
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
    }

    /**
     * Same as the first constructor, but capture3 comes second and is untyped. The two
     * constructors differ only in argument order.
     */
    constructor(capture1: Any?, capture3: Any?, capture2: Any?, caseId: Int) : super(0) {
        this.caseId = caseId
        this.capture1 = capture1
        this.capture3 = capture3
        this.capture2 = capture2
    }

    // The trailing argument only selects this argument order
    constructor(capture3: Any?, capture1: Any?, capture2: Any?, caseId: Int, variant: Int) : super(0) {
        this.caseId = caseId
        this.capture3 = capture3
        this.capture1 = capture1
        this.capture2 = capture2
    }

    fun getCertificates(): List<*> {
        when (caseId) {
            7 -> {
                val cleaner = (capture1 as f7.f_2).b
                // When b is null, capture3 is returned as given. Every element must still be an
                // X509Certificate, or the cast below throws ClassCastException.
                val cleaned = if (cleaner == null) null else cleaner.U(capture2 as String, capture3 as List<*>)
                val certificates: Iterable<*> = cleaned ?: capture3 as List<*>
                // The capacity is presized from the collection size when it is known, and 10
                // otherwise.
                val result = ArrayList<X509Certificate>(if (certificates is Collection<*>) certificates.size else 10)
                for (certificate in certificates) {
                    result.add(certificate as X509Certificate)
                }
                return result
            }
            else -> {
                // This case requires b to be set; a null b throws NullPointerException here.
                val cleaner = (capture1 as f7.f_2).b!!
                val chain = (capture3 as f7.n_2).a()
                return cleaner.U((capture2 as f7.a_2).h.d, chain)
            }
        }
    }

    fun runAction() {
        when (caseId) {
            5 -> {
                // Removes the attach-state listener first, then drops the listener from the
                // holder.
                val view: View = capture1 as androidx.compose.ui.platform.a_2
                view.removeOnAttachStateChangeListener(capture3 as j.f_2)
                val listener = capture2 as androidx.compose.ui.platform.N0_2
                val holder = Y3.e_2.Y(view)
                holder.a.remove(listener)
            }
            9 -> {
                val model = capture1 as RemoveViewModel
                val success = SuccessCallback(capture3 as Function0<Unit>, 0)
                val error = androidx.navigation.compose.q_2(capture2 as Context, 1)
                val body = RemoveBody(model.confirmationText.value as String)
                val repository = model.repository as ContentRepository
                val request = repository.removeAccount(body)
                model.launchRequest(request, null, player.ui.J_2(error, 5), player.ui.J_2(success, 6))
            }
            10 -> {
                logScreenView(Screen.MENU, capture1 as Context)
                a5.g_2.v(capture3 as N6.E_2, null, 0, ExpandPlayerLambda(capture2 as E.u_2, null), 3)
            }
            11 -> {
                trackEvent(QueueAction.PLAYER_SEEKBAR, capture1 as Context)
                val model = capture3 as MainViewModel
                // Seeks to fraction × duration. For example, 0.25 × 200000 ms gives 50000 ms. With
                // no metadata the duration is 0, so the seek goes to 0.
                val fraction = ((capture2 as H.o0_2<*>).value as Number).toFloat()
                val metadata = model.nowPlayingMetadata.value as MediaMetadataCompat?
                val duration = if (metadata != null) metadata.getLong("android.media.metadata.DURATION") else 0L
                model.musicServiceConnection.transportControls.e((fraction * duration).toLong())
                // The buffering and started flags are cleared only after the seek command is sent.
                model.isBuffering.value = false
                model.isStarted = false
            }
            12 -> {
                val context = capture1 as Context
                val pairs = arrayOf<Pair<String, Any?>>(Pair("item_id", (capture3 as Podcast).id))
                // The event is logged before the callback runs.
                trackEvent(QueueAction.REMOVE_EPISODE, context, *pairs)
                (capture2 as Function0<*>).invoke()
            }
            13 -> {
                val context = capture1 as Context
                val podcast = capture3 as Podcast
                val pairs = arrayOf<Pair<String, Any?>>(Pair("item_id", podcast.id))
                trackEvent(QueueAction.DOWNLOAD_EPISODE, context, *pairs)
                val model = capture2 as FetchedPodcastsViewModel
                model.downloadEpisode(podcast, ResultCallback(model, 5, podcast), FetchedDownloadListener.INSTANCE)
            }
            14 -> {
                val context = capture1 as Context
                val state = capture3 as H.t1_2<*>
                val pairs = arrayOf<Pair<String, Any?>>(Pair("item_id", (state.value as Podcast).id))
                trackEvent(QueueAction.DOWNLOAD_EPISODE, context, *pairs)
                val model = capture2 as FetchedPodcastsViewModel
                model.downloadEpisode(state.value as Podcast, ResultCallback(model, state), EpisodeDownloadListener.INSTANCE)
            }
            15 -> {
                val model = capture1 as MyListViewModel
                val state = capture3 as H.t1_2<*>
                val podcast = state.value as Podcast
                val id = podcast.id
                // The removal request is only launched here. The local list below is updated at
                // once, without waiting for its result.
                model.launchRequest(
                    (model.repository as ContentRepository).removeItemFromPlaylist(id),
                    null,
                    PodcastRemoval(podcast, 0),
                    PodcastRemoval(podcast, 1)
                )
                val listState = capture2 as H.o0_2<Any?>
                // Copies the list, removes the first equal item from the copy and stores the copy.
                // The previous list instance is never modified.
                val items = ArrayList<Any?>(listState.value as Collection<*>)
                items.remove(state.value as Podcast)
                listState.value = items
                val modified = listState.value as List<*>
                // The new UI state is built from the list after the removal.
                model.state.value = UiState(modified)
            }
            // The account is selected before the main model refreshes.
            16 -> {
                (capture1 as DashboardViewModel).selectAccount(true, capture3 as Account)
                (capture2 as MainViewModel).refresh()
            }
            17 -> {
                val message = capture1 as Message
                val context = capture3 as Context
                val firebaseAnalytics = getFirebaseAnalytics()
                val pairs = arrayOf<Pair<String, Any?>>(
                    Pair("content_type", "message"),
                    Pair("item_id", message.messageId)
                )
                val bundle = n4.a_2.S(*pairs)
                addUserIdToBundle(context, bundle)
                firebaseAnalytics.a(bundle, "select_content")
                val deeplink = message.deeplink
                // A null or empty deeplink still sends the analytics event but skips the callback.
                if (deeplink != null && deeplink.length > 0) {
                    (capture2 as Function1<Any?, *>).invoke(message)
                }
            }
            else -> {
                // A null id opens a share intent with a fixed string resource. Otherwise the deep
                // link for that id is fetched.
                val id = capture1 as String?
                if (id != null) {
                    val model = capture3 as DeepLinkViewModel
                    val callback = ResultCallback(capture2 as Context, 11, id)
                    val request = (model.repository as ContentRepository).fetchDeepLink(id)
                    // Error and success share one callback and differ only by index, 15 or 16.
                    val onError = IndexedCallback(15, callback)
                    val onSuccess = IndexedCallback(16, callback)
                    model.launchRequest(request, model.state, onError, onSuccess)
                } else {
                    val context = capture2 as Context
                    val string = context.getString(2131820960)
                    context.startActivity(createShareIntent(string))
                }
            }
        }
    }

    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val offset = (((capture3 as H.t1_2<*>).value as Function1<Any?, Any?>).invoke(capture1 as F0.b_2) as W.c_2).a
                val state: H.t1_2<*> = capture2 as H.o0_2<*>
                // The two offsets are combined with g only when both pass a0; otherwise the result
                // is W.c_2.e.
                val packed = if (Y3.e_2.a0((state.value as W.c_2).a) && Y3.e_2.a0(offset))
                    W.c_2.g((state.value as W.c_2).a, offset) else W.c_2.e
                W.c_2(packed)
            }
            1 -> {
                val value = (capture3 as H.t1_2<*>).value as v.i_2
                val layoutState = capture1 as v.E_2
                val range = player.ui.S_2((layoutState.a.e as w.z_2).value as IntRange, value)
                v.n_2(layoutState, value, capture2 as androidx.compose.foundation.lazy.a_2, range)
            }
            2 -> x.r_2(
                (capture3 as H.t1_2<*>).value as D6.d_2,
                capture1 as Function1<Any?, Any?>,
                ((capture2 as Function0<*>).invoke() as Number).toInt()
            )
            3 -> {
                var rect: Any? = null
                val node = capture1 as y.m_2
                val localRect = y.m_2.N0(node, capture3 as k0.v_2, capture2 as Function0<*>)
                if (localRect != null) {
                    val requester = node.R as r.f_2
                    // An l of 0L means the parents are not placed yet, so the request is rejected.
                    if (F0.i_2.a(requester.l, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val offset = requester.p(requester.l, localRect)
                    // Moves the rect by the negated requester offset.
                    rect = localRect.f(Y3.e_2.k(-W.c_2.d(offset), -W.c_2.e(offset)))
                }
                rect
            }
            4 -> {
                val initialValue = capture3 as E.v_2
                val density = capture1 as F0.b_2
                val confirmStateChange = capture2 as Function1<Any?, Any?>
                val threshold = E.j1_2.a
                val sheetState = E.u_2(initialValue, confirmStateChange)
                // The density is set on the new sheet state right after it is built.
                sheetState.c = density
                sheetState
            }
            6 -> {
                var previous: Any? = null
                val map = capture1 as io.ktor.util.collections.d_2
                // Double the table once it is more than half full
                if (io.ktor.util.collections.d_2.a(map) > 0.5) {
                    // Copies every entry into a table of twice the capacity C, then installs the
                    // new table on the map.
                    val resized = io.ktor.util.collections.d_2(map.b().C * 2)
                    resized.putAll(map)
                    val table = resized.b()
                    val tableProperty = io.ktor.util.collections.d_2.F[0]
                    map.D.o(map, table, tableProperty)
                }
                // A null key throws here. Masking with C - 1 spreads keys over every bucket only
                // when C is a power of two, which doubling preserves. For example, C = 16 and hash
                // 37 give bucket 37 and 15 = 5. Negative hashes also give a valid index.
                val index = capture3!!.hashCode() and (map.b().C - 1)
                var bucket = map.b().D.get(index) as f6.f_2?
                if (bucket == null) {
                    bucket = f6.f_2()
                    map.b().D.set(index, bucket)
                }
                val iterator = bucket.iterator() as f6.c_2
                var candidate: Any? = null
                // Linear scan of the bucket for a key equal to capture3; candidate is null when
                // none matches.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null
                        break
                    }
                    candidate = iterator.next()
                } while ((candidate as f6.e_2).C != capture3)
                val entry = candidate as f6.e_2?
                if (entry != null) {
                    // Replacing a value returns the old one; a new key returns null.
                    previous = entry.value
                    val valueProperty = f6.e_2.F[1]
                    entry.E.o(entry, capture2, valueProperty)
                } else {
                    val newEntry = f6.e_2(capture3, capture2)
                    val listProperty = io.ktor.util.collections.d_2.F[1]
                    val list = map.E.g(map, listProperty) as f6.f_2
                    // Append the entry to the map-wide list
                    val listTail = list.j()!!
                    val listNode = f6.d_2(listTail.a, listTail.a(), newEntry, listTail)
                    val listNext = listTail.a()
                    val nodeProperties = f6.d_2.e
                    if (listNext != null) {
                        listNext.d.o(listNext, listNode, nodeProperties[1])
                    }
                    listTail.c.o(listTail, listNode, nodeProperties[0])
                    list.m(listNode)
                    val newListTail = list.j()!!
                    newEntry.D.o(newEntry, newListTail, f6.e_2.F[0])
                    // Append the entry to its bucket
                    val bucketTail = bucket.d()!!
                    val bucketNode = f6.d_2(bucketTail.a, bucketTail.a(), newEntry, bucketTail)
                    val bucketNext = bucketTail.a()
                    if (bucketNext != null) {
                        bucketNext.d.o(bucketNext, bucketNode, nodeProperties[1])
                    }
                    bucketTail.c.o(bucketTail, bucketNode, nodeProperties[0])
                    // When d() and j() are the same node, the bucket's m is pointed at the new
                    // node.
                    if (bucket.d() == bucket.j()) {
                        bucket.m(bucketNode)
                    }
                    // The size grows only for a new key, not when a value is replaced.
                    io.ktor.util.collections.d_2.G.incrementAndGet(map)
                }
                previous
            }
            7, 8 -> getCertificates()
            else -> {
                runAction()
                Unit
            }
        }
    }
}
