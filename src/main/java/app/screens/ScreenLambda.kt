/*
 * Packs many small callbacks into one two-argument function object whose behaviour is chosen by
 * the kind number given at construction, with arg1 and arg2 holding whatever that kind needs.
 * invoke dispatches on kind: kind 0 feeds pointer changes to a velocity tracker, kind 1 scrolls
 * toward a target, kind 3 runs a lazy-layout measure step, and kind 15 caches notification
 * artwork. Kinds 12, 13, 14 and 17 go to onStateChanged as lifecycle observers, and the remaining
 * kinds go to content as composable bodies. Every arg1 and arg2 is cast only when the callback
 * runs, so a kind paired with the wrong arguments fails with a ClassCastException at call time,
 * not at construction. No state is kept in this class itself; kinds 0, 1, 2 and 15 update the
 * objects passed in as arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.screens

import androidx.compose.runtime.asComposable

import u.*
import H.*
import android.content.Context
import android.graphics.Bitmap
import android.text.format.DateUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.M
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import app.viewmodel.launchRequest
import app.model.Account
import app.model.Podcast
import com.google.android.exoplayer2.offline.Download
import androidx.compose.runtime.Composable
import app.ui.ContentHelpers
import app.ui.dialog2.parseDateLabels
import app.ui.dialog2.PlayPauseButton
import app.playback.NotificationDescriptionAdapter
import app.player.ui.SegmentFavouriteListener
import uistate.UiState
import screens.Overlays
import app.ui.PodcastComponents
import app.ui.ScheduleTabs
import app.ui.ScreenComponents
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.content.mylist.MyListViewModel
import pl.mirilix.content.playlist.PlaylistViewModel
import pl.mirilix.player.ui.SegmentScreenFavouriteViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

/**
 * The meaning of arg1 and arg2 is fixed by kind alone. For example, kind 1 expects a FloatRef and
 * a ScrollScope, while kind 10 expects a nullable Account and a navigation controller.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda(
    @JvmField val arg1: Any?,
    @JvmField val kind: Int,
    @JvmField val arg2: Any?,
) : E6.p_2<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Tests kind 0 and kind 1 first with nested ifs, then uses a when for every other kind. Every
     * path returns Unit except kind 3, which returns the MeasureResult produced by the stored
     * measure function.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind != 0) {
            if (kind != 1) {
                return when (kind) {
                    15 -> {
                        // Kind 15 stores the string and the bitmap together as the adapter's
                        // cachedArtwork. It then sends the bitmap as the object of message 1, with
                        // the value read from target as the first integer argument and -1 as the
                        // second.
                        val value = p1 as String
                        val value2 = p2 as Bitmap
                        (arg1 as NotificationDescriptionAdapter).cachedArtwork = value to value2
                        val target = arg2 as v.e_2
                        if (value2 != null) {
                            val processor = target.D as N3.j_2
                            val priority = target.C
                            processor.f.obtainMessage(1, priority, -1, value2).sendToTarget()
                        }
                        Unit
                    }
                    // For these lifecycle kinds, onStateChanged switches on kind again, and kind
                    // 17 reaches its final branch.
                    13, 14, 17, 12 -> {
                        onStateChanged(p1 as LifecycleOwner, p2 as Lifecycle.Event)
                        Unit
                    }
                    // For these composable kinds, the Composer and the changed flags go straight
                    // to content, which switches on kind again.
                    18, 16, 11, 10, 9, 8, 7, 6, 5, 4, 2 -> {
                        content(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
                        Unit
                    }
                    3 -> {
                        val measureScope = p1 as androidx.compose.ui.layout.SubcomposeMeasureScope
                        val constraints = p2 as androidx.compose.ui.unit.Constraints
                        // Kind 3 wraps the subcompose measure scope together with the item content
                        // factory from arg1. The measure function in arg2 therefore receives a
                        // lazy-layout measure scope, not the bare one. Its result must be a
                        // MeasureResult, or the cast throws.
                        val itemProvider = androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl(arg1 as androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory, measureScope)
                        (arg2 as Function2<Any?, Any?, Any?>).invoke(itemProvider, constraints) as androidx.compose.ui.layout.MeasureResult
                    }
                    else -> {
                        // Any kind not listed above, such as 19 or a negative value, is also
                        // treated as composable and reaches the final branch of content.
                        content(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
                        Unit
                    }
                }
            }
            // Kind 1 keeps the position reached so far in the FloatRef and takes the target from
            // p1. Only the difference is scrolled, and the amount the ScrollScope reports as
            // consumed is added back, so a scroll that is partly consumed leaves the ref short of
            // the target. For example, with 10 stored and a target of 30, scrollBy(20) is called;
            // if it consumes 15, the ref becomes 25.
            val value1 = (p1 as Number).toFloat()
            (p2 as Number).toFloat()
            val touchState = arg1 as kotlin.jvm.internal.Ref.FloatRef
            val current = touchState.element
            touchState.element = current + (arg2 as androidx.compose.foundation.gestures.ScrollScope).scrollBy(value1 - current)
            return Unit
        }
        // Kind 0 adds each pointer change to the velocity tracker and marks it consumed. It then
        // stores the latest drag offset in the LongRef as its packed Long, replacing the previous
        // value instead of adding to it.
        val change = p1 as androidx.compose.ui.input.pointer.PointerInputChange
        val dragAmount = (p2 as androidx.compose.ui.geometry.Offset).packedValue
        (arg1 as androidx.compose.ui.input.pointer.util.VelocityTracker).addPointerInputChange(change)
        change.consume()
        (arg2 as kotlin.jvm.internal.Ref.LongRef).element = dragAmount
        return Unit
    }

    /**
     * Every branch acts only on ON_RESUME and ignores the owner, so the work repeats each time the
     * observed lifecycle resumes. Kind 12 reloads the list with false and the account. Kind 13
     * launches loadData in the given scope. Kind 14 loads the schedule for the state's current
     * value. Any other kind, which is kind 17 when called from invoke, refreshes favourites.
     */
    fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (kind) {
            12 -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    val account = arg2 as Account?
                    (arg1 as MyListViewModel).loadMyList(false, account)
                }
            }
            13 -> {
                // This cast comes before the event check, so a wrong arg2 throws on every
                // lifecycle event, not just on resume.
                val loadData = arg2 as Function0<*>
                if (event == Lifecycle.Event.ON_RESUME) {
                    (arg1 as CoroutineScope).launch { loadData.invoke() }
                }
            }
            14 -> {
                // On resume, the state value must be an Int; any other value makes the cast throw.
                val screenState = arg2 as androidx.compose.runtime.MutableState<Any?>
                if (event == Lifecycle.Event.ON_RESUME) {
                    (arg1 as PlaylistViewModel).loadSchedule(screenState.value as Int)
                }
            }
            else -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // A null account and a non-patron account are treated the same way: favourites
                    // are reset, not requested. Only a patron account triggers getLikes, whose
                    // result goes to favouriteState through launchRequest, together with two
                    // listeners built from the same model with codes 0 and 1.
                    val model = arg1 as SegmentScreenFavouriteViewModel
                    val account = arg2 as Account?
                    if (account == null || !account.isPatron) {
                        model.resetFavourite()
                    } else {
                        model.launchRequest<Any?>(model.repository.getLikes(), model.favouriteState, SegmentFavouriteListener(model, 0), SegmentFavouriteListener(model, 1))
                    }
                }
            }
        }
    }

    /**
     * Emits the composable body for the given kind. Every branch first masks changed with 0xb.
     * When the result is 2 and the composer check also passes, the branch returns at once after
     * one more call on the composer, so nothing else is emitted. Otherwise the arguments are cast
     * and composed. baseModifier is read once and serves as the starting modifier for kind 7, kind
     * 16 and the final branch.
     */
    fun content(composer: androidx.compose.runtime.Composer, changed: Int) {
        val baseModifier = S.m_2.c
        when (kind) {
            2 -> {
                // Kind 2 composes one lazy-layout item. arg2 is the cached entry, whose index may
                // be rewritten below.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                val itemProvider = arg1 as androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
                val items = itemProvider.itemProvider.invoke() as androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
                val item = arg2 as androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent
                var index = item.index
                val itemCount = items.itemCount
                val key = item.key
                // The cached index is used only while it is in range and still holds the same key.
                // For example, with a cached index of 5 and a list shrunk to 4 items, the key is
                // looked up again. A lookup result of -1 leaves item.index unchanged.
                if (index >= itemCount || items.getKey(index) != key) {
                    index = items.getIndex(key)
                    if (index != -1) {
                        item.index = index
                    }
                }
                // When the key has no index, giving -1, the item's content call is skipped and
                // only activeChanged is passed to the composer. The boolean also goes to the
                // composer before that choice is made.
                val active = index != -1
                val composerImpl = composer as H.B_2
                composerImpl.i0(active)
                val activeChanged = composerImpl.g(active)
                if (active) {
                    // Uses the possibly refreshed index together with the cached key. For example,
                    // an item whose key moved from index 5 to index 2 is composed at index 2.
                    E6.o_2.g(items, itemProvider.saveableStateHolder, index, item.key, composer, 0)
                } else {
                    composerImpl.p(activeChanged)
                }
                composerImpl.y()
                H.Y_2.b(key, o.s_2(14, item), composer)
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                // Kind 4 calls the stored body with the vector's viewport width and height as its
                // first two arguments, followed by the composer and 0.
                val body = arg1.asComposable<Function4<Any?, Any?, Any?, Any?, Any?>>()
                val state = arg2 as androidx.compose.ui.graphics.vector.VectorPainter
                body.invoke(state.vector.viewportSize.width, state.vector.viewportSize.height, composer, 0)
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                // Kind 5 passes the vector group and the map from arg2 along with the fixed values
                // 64 and 0.
                E6.o_2.d(arg1 as androidx.compose.ui.graphics.vector.VectorGroup, arg2 as Map<*, *>, composer, 64, 0)
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                // Kind 6 reads the node's activeState on every composition. The body is composed
                // only while that value is true; otherwise only visibleChanged is passed to the
                // composer.
                val visible = (arg1 as androidx.compose.ui.layout.LayoutNodeSubcompositionsState.NodeState).activeState.value as Boolean
                val body = arg2 as Function2<Any?, Any?, Any?>
                val row = composer as H.B_2
                row.i0(visible)
                val visibleChanged = row.g(visible)
                if (visible) {
                    body.invoke(composer, 0)
                } else {
                    row.p(visibleChanged)
                }
                row.y()
            }
            7 -> {
                val visibleAlpha = 1.0f
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                val popupModifier = r0.m_2.a(baseModifier, false, H0.b_2.G)
                val popupLayout = arg1 as H0.q_2
                // The popup layout uses alpha 0 until popupLayout can calculate its position, and
                // visibleAlpha, 1, afterwards. On a pass where no position is available yet, the
                // layout is drawn fully transparent.
                val layoutModifier = androidx.compose.ui.draw.a_2.a(
                    androidx.compose.ui.layout.a_2.n(popupModifier, H0.i_2(popupLayout, 1)),
                    if (!popupLayout.canCalculatePosition) 0.0f else visibleAlpha,
                )
                val currentContent = arg2 as androidx.compose.runtime.State<Any?>
                val popupBody = B.n0_2.t(composer, 606497925, H0.c_2(currentContent, 2))
                val composer1 = composer as H.B_2
                composer1.g0(1406149896)
                val measurePolicy = H0.e_2.c
                composer1.g0(-1323940314)
                val compositeKeyHash = E6.o_2.D(composer)
                val localMap = composer1.o()
                val factory = m0.l_2.b
                val materializer = androidx.compose.ui.layout.a_2.l(layoutModifier)
                // The same check precedes each layout built in this method: if the composer's
                // applier field is not an Applier, a call is made and a NullPointerException is
                // thrown before anything is emitted.
                if (composer1.a !is androidx.compose.runtime.Applier<*>) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                composer1.j0()
                if (composer1.M) {
                    composer1.n(factory)
                } else {
                    composer1.v0()
                }
                P1.H_2.g0(composer, measurePolicy, m0.l_2.f)
                P1.H_2.g0(composer, localMap, m0.l_2.e)
                val setCompositeKeyHash = m0.l_2.i
                if (composer1.M || composer1.J() != compositeKeyHash) {
                    c.b_2.v(compositeKeyHash, composer1, compositeKeyHash, setCompositeKeyHash)
                }
                materializer.invoke(c.b_2.l(composer, "composer", composer), composer, 0)
                composer1.g0(2058660585)
                popupBody.invoke(composer, 6)
                c.b_2.x(composer1, false, true, false, false)
            }
            8 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                (arg1 as androidx.navigation.compose.m_2).M.invoke(arg2 as NavBackStackEntry, composer, 8)
            }
            9 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                // Kind 9 requires the entry's destination to be a ComposeNavigator.Destination; a
                // destination of any other type makes the cast throw. The destination's content is
                // then called with the animated scope and the entry, in that order, with the flag
                // value 72.
                val navBackStackEntry = arg1 as NavBackStackEntry
                val destination = navBackStackEntry.destination as ComposeNavigator.Destination
                val animatedScope = arg2 as androidx.compose.animation.AnimatedContentScope
                (o3.X_2.composeContent(destination).asComposable<Function4<Any?, Any?, Any?, Any?, Any?>>()).invoke(animatedScope, navBackStackEntry, composer, 72)
            }
            10 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                // Kind 10 shows the login prompt for an account that may be null. Its two
                // callbacks are built from the same controller and differ only in the codes 27 and
                // 28.
                val account = arg1 as Account?
                val navController = arg2 as v1.C_2
                ScreenComponents.LoginPrompt(
                    account,
                    androidx.navigation.compose.r_2(navController, 27),
                    androidx.navigation.compose.r_2(navController, 28),
                    composer,
                    8,
                )
            }
            11 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                val model = arg1 as FetchedPodcastsViewModel
                // first must be a Download and second a Podcast, otherwise the casts below
                // throw.
                val pair = arg2 as Pair<Download, Podcast>
                // The third argument is always false on this path.
                ContentHelpers.FetchedPodcastsContent(model, pair.first, false, pair.second, composer, 4552)
            }
            16 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                // Kind 16 emits two nested layouts. The outer one holds the podcast image, an
                // overlay and the titles. The inner one is built from a modifier made with the
                // value 8 and holds the play/pause button.
                val fillModifier = androidx.compose.foundation.layout.d_2.c(baseModifier)
                val data = arg1 as Podcast
                val viewModel = arg2 as MainViewModel
                val composer1 = composer as H.B_2
                composer1.g0(733328855)
                val boxMeasurePolicy = u.q_2.c(S.a_2.C, false, composer1)
                composer1.g0(-1323940314)
                val density = composer1.N
                val layoutDirection = composer1.o()
                val factory = m0.l_2.b
                val materializerOf = androidx.compose.ui.layout.a_2.l(fillModifier)
                // The applier test runs once and its result is reused for the inner layout, since
                // both layouts are emitted through the same composer.
                val validApplier = composer1.a is androidx.compose.runtime.Applier<*>
                if (!validApplier) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                composer1.j0()
                if (composer1.M) {
                    composer1.n(factory)
                } else {
                    composer1.v0()
                }
                val setMeasurePolicy = m0.l_2.f
                P1.H_2.g0(composer1, boxMeasurePolicy, setMeasurePolicy)
                val setLocalMap = m0.l_2.e
                P1.H_2.g0(composer1, layoutDirection, setLocalMap)
                val setCompositeKeyHashCode = m0.l_2.i
                if (composer1.M || composer1.J() != density) {
                    c.b_2.v(density, composer1, density, setCompositeKeyHashCode)
                }
                materializerOf.invoke(c.b_2.m(composer1, "composer", composer1), composer1, 0)
                composer1.g0(2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                E0.i_2.N(null, data.image, false, false, composer1, 0, 13)
                Overlays.overlay(false, false, composer1, 0, 3)
                val paddedModifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.d_2.c(baseModifier),
                    8,
                )
                val alignment = S.a_2.I
                composer1.g0(733328855)
                val innerMeasurePolicy = u.q_2.c(alignment, false, composer1)
                composer1.g0(-1323940314)
                val density2 = composer1.N
                val layoutDirection2 = composer1.o()
                val materialize2 = androidx.compose.ui.layout.a_2.l(paddedModifier)
                if (!validApplier) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                composer1.j0()
                if (composer1.M) {
                    composer1.n(factory)
                } else {
                    composer1.v0()
                }
                P1.H_2.g0(composer1, innerMeasurePolicy, setMeasurePolicy)
                P1.H_2.g0(composer1, layoutDirection2, setLocalMap)
                if (composer1.M || composer1.J() != density2) {
                    c.b_2.v(density2, composer1, density2, setCompositeKeyHashCode)
                }
                materialize2.invoke(c.b_2.m(composer1, "composer", composer1), composer1, 0)
                composer1.g0(2058660585)
                // The button receives the podcast as station, its primaryProgram as recording, an
                // icon size of 28 and visible = false. It is composed by calling the lambda
                // directly with the composer and 1.
                val layoutType = data.primaryProgram
                val backgroundColor = X.q_2.d
                (@Composable {
                    PlayPauseButton(iconSize = 28, playerVM = viewModel, station = data, recording = layoutType, colors = X.q_2(backgroundColor), visible = false)
                } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer1, 1)
                c.b_2.x(composer1, false, true, false, false)
                // The titles take the podcast's title and subTitle, with null for the text
                // argument between them.
                PodcastComponents.PodcastTitles(boxScope, data.title, null, data.subTitle, false, 6, composer1, 221574, 0)
                c.b_2.x(composer1, false, true, false, false)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                // The final branch handles kind 18 and any unlisted kind by composing a schedule
                // pager. arg1's data must be a map from date string to list; when it is null,
                // nothing is emitted at all. Each day becomes a tab pairing its label from
                // parseDateLabels with its entries, and a day whose key maps to null gets an empty
                // list.
                val composer1 = composer as H.B_2
                val context = composer1.l(androidx.compose.ui.platform.P_2.b) as Context
                val schedule = (arg1 as UiState).data as Map<String, List<*>>?
                if (schedule != null) {
                    val days = r6.G_2.M(schedule.keys) as List<String>
                    val tabs = days.map { day ->
                        val label = parseDateLabels(context, day)
                        val entries = schedule[day]?.let { r6.G_2.N(it, H.u_2(12)) } ?: emptyList<Any?>()
                        Pair(label, entries)
                    }
                    // Open the pager on today's date when the schedule contains it
                    val todayIndex = days.indexOfFirst { dateString ->
                        val date = SimpleDateFormat("yyyy-MM-dd").parse(dateString)
                        Calendar.getInstance().setTime(date)
                        DateUtils.isToday(date.time)
                    }
                    // Falls back to the first page when no day is today, including when there are
                    // no tabs at all.
                    val pagerState = x.N_2.a(if (todayIndex == -1) 0 else todayIndex, { tabs.size }, composer)
                    // currentPage is read once here and passed by value to the tab row, so the tab
                    // row sees the page as it stood during this composition.
                    val currentPage = pagerState.currentPage
                    composer1.g0(773894976)
                    composer1.g0(-492369756)
                    val remembered = composer1.J()
                    // A new coroutine scope is created only when the value read back is the same
                    // object as H.l_2.C. Otherwise the earlier value is reused, so the tab lambda
                    // gets the same scope across recompositions.
                    val scopeHolder = if (remembered === H.l_2.C) c.b_2.k(H.Y_2.f(EmptyCoroutineContext, composer), composer1) else remembered
                    composer1.t(false)
                    val coroutineScope = (scopeHolder as H.M_2).C
                    composer1.t(false)
                    val backgroundColor = X.q_2.d
                    val shape = X.H_2.a
                    val columnModifier = androidx.compose.foundation.a_2.e(baseModifier, backgroundColor, shape)
                    val pageContent = arg2.asComposable<Function3<Any?, Any?, Any?, Any?>>()
                    composer1.g0(-483455358)
                    val columnMeasurePolicy = u.v_2.a(S.a_2.O, composer)
                    composer1.g0(-1323940314)
                    val density = E6.o_2.D(composer)
                    val layoutDirection = composer1.o()
                    val factory = m0.l_2.b
                    val materializerOf = androidx.compose.ui.layout.a_2.l(columnModifier)
                    if (composer1.a !is androidx.compose.runtime.Applier<*>) {
                        E6.o_2.I()
                        throw NullPointerException()
                    }
                    composer1.j0()
                    if (composer1.M) {
                        composer1.n(factory)
                    } else {
                        composer1.v0()
                    }
                    P1.H_2.g0(composer, columnMeasurePolicy, m0.l_2.f)
                    P1.H_2.g0(composer, layoutDirection, m0.l_2.e)
                    val setCompositeKeyHashCode = m0.l_2.i
                    if (composer1.M || composer1.J() != density) {
                        c.b_2.v(density, composer1, density, setCompositeKeyHashCode)
                    }
                    materializerOf.invoke(c.b_2.l(composer, "composer", composer), composer, 0)
                    composer1.g0(2058660585)
                    // The pager receives pagerState, whose page count comes from the tabs.size
                    // lambda, and page content built from pageContent and the same tabs list.
                    x.p_2.a(
                        pagerState,
                        androidx.compose.foundation.a_2.e(u.w_2.a(u.x_2.a, baseModifier, 1.0f), AppColors.pageBackground, shape),
                        null, null, 0, 0.0f, null, null, false, false, null, null,
                        B.n0_2.t(composer, -572313185, androidx.navigation.compose.u_2(pageContent, 5, tabs)),
                        composer, 0, 384, 4092,
                    )
                    // The tab row receives currentPage as its first argument, the shared indicator
                    // and divider from ScheduleTabs, and a tab lambda that captures tabs, the
                    // remembered scope, pagerState and currentPage.
                    E.w3_2.a(
                        currentPage,
                        androidx.compose.foundation.layout.d_2.d(baseModifier),
                        backgroundColor,
                        0L,
                        0,
                        ScheduleTabs.indicator,
                        ScheduleTabs.divider,
                        B.n0_2.t(composer, 1557411234, player.ui.H_2(tabs, coroutineScope, pagerState, currentPage, 19)),
                        composer,
                        14377392,
                        8,
                    )
                    c.b_2.x(composer1, false, true, false, false)
                }
            }
        }
    }
}
