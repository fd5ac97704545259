/*
 * One callable serves two jobs chosen by variant. Variants 0 to 2 treat p1 as a URL builder and
 * fill in a podcast URL, a podcast source, or a notification token call. Any other variant treats
 * p1 as a Compose composer and p2 as a number, and emits a box holding content.image and a
 * play/pause button. The public constructors fix which fields are set: the first always yields
 * variant 2, the second takes variant from the caller, and the ContentItem one yields variant 3
 * and stores its flag in authorized. Fields a branch does not need stay null, and branches reach
 * them through !!.
 */
package app.api

import u.*
import H.*
import io.ktor.client.request.HttpRequestBuilder
import a6.b
import X5.a
import X5.c
import X5.d
import io.ktor.http.URLBuilder
import app.model.ContentItem
import app.model.Podcast
import app.model.PodcastList
import app.ui.dialog2.PlayPauseButton
import androidx.compose.runtime.Composable
import mappers.MediaMetadataMappers
import pl.mirilix.player.viewmodels.MainViewModel
import kotlin.Unit

/**
 * The constructor is private so that each public constructor pins down the set of fields that its
 * variant reads.
 */
class PodcastLambda private constructor(
    private val variant: Int,
    private val request: HttpRequestBuilder?,
    private val podcastId: String?,
    private val authorized: Boolean,
    private val token: String?,
    private val item: ContentItem?,
    private val model: MainViewModel?,
    private val items: List<*>?,
) : Function2<Any?, Any?, Unit> {

    constructor(request: HttpRequestBuilder, podcastId: String, authorized: Boolean, token: String) :
            this(2, request, podcastId, authorized, token, null, null, null)

    /**
     * This constructor passes variant through unchanged. A value of 3 or more therefore leads
     * invoke into the composer branch, where item is null.
     */
    constructor(podcastId: String, authorized: Boolean, request: HttpRequestBuilder, token: String, variant: Int) :
            this(variant, request, podcastId, authorized, token, null, null, null)

    /**
     * useDefaultPlayable is stored in authorized. In the composer branch, that field picks the
     * live track button or the item's own playable; it has nothing to do with tokens there.
     */
    constructor(item: ContentItem, useDefaultPlayable: Boolean, model: MainViewModel, items: List<*>) :
            this(3, null, null, useDefaultPlayable, null, item, model, items)

    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                (p1 as URLBuilder).apply {
                    b = "gateway.station.example"
                    // podcastId is inserted into the path, so id 7 gives
                    // api/content/podcast/7/url. The token pair follows only when authorized is
                    // true, as in variants 1 and 2.
                    b("api/content/podcast/$podcastId/url")
                    if (authorized) {
                        request!!.c.a("Authorization", "Bearer $token")
                    }
                }
            }
            1 -> {
                (p1 as URLBuilder).apply {
                    b = "gateway.station.example"
                    b("api/content/podcast/$podcastId/url/source")
                    if (authorized) {
                        request!!.c.a("Authorization", "Bearer $token")
                    }
                }
            }
            2 -> {
                (p1 as URLBuilder).apply {
                    b = "gateway.station.example"
                    b("api/notifications/tokens")
                    request!!.apply {
                        // The request first goes to c5.l0_2.o. Then d receives a map that holds
                        // podcastId under the key token and fixes platform to Android, and only
                        // after that comes the optional Authorization pair.
                        c5.l0_2.o(this, a6.c_2.a)
                        d = mapOf(
                            "token" to podcastId,
                            "platform" to "Android"
                        )
                    }
                    if (authorized) {
                        // No !! is needed here, because the earlier request!! smart-casts the
                        // private val to non-null for the rest of the branch.
                        request.c.a("Authorization", "Bearer $token")
                    }
                }
            }
            else -> {
                // Box content emitted with explicit composer groups; the flag selects the default playable
                val composer = p1 as androidx.compose.runtime.Composer
                // When p2 masked with 0xb equals 2 and G() returns true, only a0() runs. Otherwise
                // the whole box below is emitted.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as H.B_2).G()) {
                    (composer as H.B_2).a0()
                } else {
                    val modifier = S.m_2.c
                    val boxModifier = androidx.compose.foundation.layout.d_2.c(modifier)
                    // Only the ContentItem constructor sets item. Lambdas built by the other
                    // constructors leave it null, so this throws NullPointerException.
                    val content = item!!
                    val composerImpl = composer as H.B_2
                    composerImpl.g0(733328855)
                    val measurePolicy = u.q_2.c(S.a_2.C, false, composerImpl)
                    composerImpl.g0(-1323940314)
                    val compositeKeyHash = composerImpl.N
                    val localMap = composerImpl.o()
                    val nodeFactory = m0.l_2.b
                    val materialized = androidx.compose.ui.layout.a_2.l(boxModifier)
                    // If composerImpl.a is not an Applier, E6.o_2.I() is called and a
                    // NullPointerException is thrown, so nothing below runs.
                    if (composerImpl.a !is androidx.compose.runtime.Applier<*>) {
                        E6.o_2.I()
                        throw NullPointerException()
                    }
                    composerImpl.j0()
                    // composerImpl.M picks between n(nodeFactory) and v0(). The key hash check
                    // below reads the same flag and always writes the hash when it is true.
                    if (composerImpl.M) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.v0()
                    }
                    P1.H_2.g0(composerImpl, measurePolicy, m0.l_2.f)
                    P1.H_2.g0(composerImpl, localMap, m0.l_2.e)
                    val setKeyHash = m0.l_2.i
                    // The hash is written only when M is true or J() no longer equals the value
                    // captured from N above; otherwise the existing value is left in place.
                    if (composerImpl.M || composerImpl.J() != compositeKeyHash) {
                        c.b_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    c.b_2.w(0, materialized, c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // content.image goes to E0.i_2.N before either button path runs, so the button
                    // is emitted after it inside the box.
                    E0.i_2.N(null, content.image, false, false, composerImpl, 0, 13)
                    J4.b_2.A(false, false, composerImpl, 0, 3)
                    val alignment = S.a_2.I
                    // Here authorized holds useDefaultPlayable. When true, the button gets a live
                    // track from createLiveTrack with all four arguments null and no playlist.
                    // When false, the button uses the item's own playable.
                    if (authorized) {
                        composerImpl.g0(711291738)
                        val buttonModifier = androidx.compose.foundation.layout.a_2.r(boxScope.a(modifier, alignment), 5)
                        val playable = MediaMetadataMappers.createLiveTrack(null, null, null, null)
                        val color = X.q_2.d
                        // The button lambda is cast to a two-argument function and called directly
                        // with composerImpl and 1, so PlayPauseButton runs inside the group just
                        // opened.
                        val button: @Composable () -> Unit = {
                            PlayPauseButton(buttonModifier, 15, 40, model!!, playable, colors = X.q_2(color))
                        }
                        (button as (androidx.compose.runtime.Composer, Int) -> Unit)(composerImpl, 1)
                        composerImpl.t(false)
                    } else {
                        // An item with no playable gets a group opened with key 711293073 and no
                        // button. Both inner paths then reach the single t(false) below.
                        if (content.playable != null) {
                            composerImpl.g0(711292289)
                            val buttonModifier = androidx.compose.foundation.layout.a_2.r(boxScope.a(modifier, alignment), 5)
                            val playables = ArrayList<Podcast>()
                            // items is cast to Iterable<ContentItem>, and only entries with a
                            // non-null playable are kept in order. For example, entries with
                            // playables p, none and q give a list of p and q.
                            for (entry in items as Iterable<ContentItem>) {
                                val playable = entry.playable
                                if (playable != null) {
                                    playables.add(playable)
                                }
                            }
                            // The button receives content.playable together with this playlist and
                            // content.playSource, so it gets both the item and the list it belongs
                            // to.
                            val playlist = PodcastList(playables, false, true, false)
                            val color = X.q_2.d
                            val button: @Composable () -> Unit = {
                                PlayPauseButton(buttonModifier, 15, 40, model!!, content.playable, playlist, content.playSource, colors = X.q_2(color))
                            }
                            (button as (androidx.compose.runtime.Composer, Int) -> Unit)(composerImpl, 1)
                        } else {
                            composerImpl.g0(711293073)
                        }
                        composerImpl.t(false)
                    }
                    c.b_2.x(composerImpl, false, true, false, false)
                }
            }
        }
    }
}
