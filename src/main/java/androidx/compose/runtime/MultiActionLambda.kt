/*
 * Packs several unrelated one-argument callbacks into one class: five untyped slots are captured
 * at construction, and an integer kind picks the body that invoke runs, casting each slot to the
 * type that body expects. The bodies draw a text cursor over content, attach and show a popup
 * window, add navigation back-stack entries, choose animated transitions with a stacking order,
 * route a deep-link URI, rebuild and prepare a media source, and fill a lazy row. The same slot
 * holds different types per kind, so callers must pass the arguments in the order the chosen
 * branch casts them, or a ClassCastException follows. State that lasts across calls lives in
 * captured objects, such as the IntRef cursor in kind 2 and the zIndex map in kind 3.
 */
package androidx.compose.runtime

import com.google.android.exoplayer2.analytics.PlayerId
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.navigation.compose.i_2
import androidx.navigation.compose.c
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.window.PopupProperties
import app.player.ui.P_2 as ItemHandler
import app.account.LinkHandlerLambda
import app.account.NavigationLambda
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import effects.DisposeResult
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.lazy.LazyListScope
import com.google.android.exoplayer2.source.MediaSource
import H2.k0_2
import app.model.Account
import app.model.N0_2 as SectionInfo
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import navigation.NavigatorDelegate
import navigation.addEntry
import app.ui.pager.PagerItemContent
import app.playback2.PlaybackMediaSource
import pl.mirilix.player.ui.DeepLinkViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import androidx.compose.ui.unit.LayoutDirection
import popup.PopupLayout
import popup.params
import popup.show
import popup.windowManager
import app.ui.common.ConnectivityScreens
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ContentTransform

// Several one-argument lambdas share this class; `kind` selects which body runs.
@Suppress("UNCHECKED_CAST")
class MultiActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // Fills a lazy row with one item per entry of the list held in `first`.
    fun fillRow(scope: LazyListScope) {
        // Kind 6 expects the section info second and a two-argument callback last; any other kind
        // takes the second branch, where the slots hold the view model, a one-argument callback
        // and the section info in a different order.
        when (kind) {
            6 -> {
                val rows = first as List<*>
                scope.items(count = rows.size, itemContent = ComposableLambdas.instance(PagerItemContent(rows, second as SectionInfo, third as MainViewModel, fourth as ItemHandler, fifth as Function2<*, *, *>), true, -210420270))
            }
            else -> {
                val rows = first as List<*>
                scope.items(count = rows.size, itemContent = ComposableLambdas.instance(PagerItemContent(rows, second as MainViewModel, third as Function1<*, *>, fourth as ItemHandler, fifth as SectionInfo, 4), true, -1208526949))
            }
        }
    }

    /**
     * Each branch casts p1 and the slots to its own types and returns Unit, except kind 1, which
     * returns a disposal result, and kind 3, which returns a content transform.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val contentScope = p1 as ContentDrawScope
                val drawScope = contentScope
                drawScope.drawContent()
                // The animated value is clamped to 0..1 so it can be used directly as the line
                // alpha; at exactly 0 nothing beyond the content is drawn.
                val alpha = ((first as Animatable<*, *>).value as Number).toFloat().coerceIn(0f, 1f)
                if (alpha != 0f) {
                    val mapping = second as OffsetMapping
                    val range = (third as TextFieldValue).selection
                    // The selection start is an offset in the original text, so it is mapped into
                    // the transformed text before the layout is asked for a cursor rectangle.
                    val offset = mapping.originalToTransformed(range.start)
                    val layout = (fourth as LayoutInfoProvider).layoutResult()?.layout
                    val rect = if (layout != null) {
                        layout.cursorRect(offset)
                    } else {
                        // Without a layout, the zero rectangle gives a zero-length line near the
                        // left edge.
                        Rect(0f, 0f, 0f, 0f)
                    }
                    val strokeWidth = with(drawScope) { CursorMetrics.width.toPx() }
                    val halfWidth = strokeWidth / 2
                    // The stroke is centred on rect.left and capped at the width minus half the
                    // stroke, keeping it inside the drawing area: with width 100px and stroke 2px,
                    // a cursor at left 100 draws at x = min(101, 99) = 99.
                    val x = (rect.left + halfWidth).coerceAtMost(drawScope.drawContext.size.width - halfWidth)
                    val start = Offset(x, rect.top)
                    val end = Offset(x, rect.bottom)
                    drawScope.drawLine(fifth as Brush, start, end, strokeWidth, alpha = alpha)
                }
                Unit
            }
            1 -> {
                p1 as DisposableEffectScope
                val popupLayout = first as PopupLayout
                // The view is added to the window manager before show receives the callback,
                // properties, string and layout direction from the other slots; the returned
                // result wraps the same layout.
                popupLayout.windowManager.addView(popupLayout, popupLayout.params)
                popupLayout.show(
                    second as () -> Unit,
                    third as PopupProperties,
                    fourth as String,
                    fifth as LayoutDirection
                )
                DisposeResult(10, popupLayout)
            }
            2 -> {
                val backStackEntry = p1 as NavBackStackEntry
                (first as BooleanRef).element = true
                val overrideTargets = second as List<NavBackStackEntry>
                // Entries of the list from the cursor up to the found entry are handed over as one
                // slice: with [a, b, c, d], cursor 0 and entry c, the slice is [a, b, c] and the
                // cursor becomes 3, so a following d gets [d].
                val index = overrideTargets.indexOf(backStackEntry)
                val restoredEntries = if (index != -1) {
                    val cursor = third as IntRef
                    val start = cursor.element
                    // subList needs start to be no greater than index + 1, so entries are expected
                    // to arrive in list order; an entry absent from the list gets an empty slice
                    // and leaves the cursor unchanged.
                    val entries = overrideTargets.subList(start, index + 1)
                    cursor.element = index + 1
                    entries
                } else {
                    emptyList()
                }
                (fourth as NavigatorDelegate).addEntry(backStackEntry.destination, fifth as Bundle?, backStackEntry, restoredEntries)
                Unit
            }
            3 -> {
                val contentTransform = p1 as AnimatedContentTransitionScope<*>
                // If the initial entry is not in the list held by the State, both sides get None
                // transitions and no zIndex is recorded.
                if (!((fifth as State<*>).value as List<*>).contains(contentTransform.initialState)) {
                    ContentTransform(EnterTransition.None, ExitTransition.None)
                } else {
                    val zIndices = first as MutableMap<Any?, Float>
                    // zIndex values are keyed by entry id; an initial entry seen for the first
                    // time is stored as 0.
                    val transitionProgress = zIndices[(contentTransform.initialState as NavBackStackEntry).id] ?: run {
                        zIndices[(contentTransform.initialState as NavBackStackEntry).id] = 0f
                        0f
                    }
                    // The target goes one level above the initial entry, one below when the
                    // Boolean read from second is true, or level with it for the same id: initial
                    // 2 with the flag false stores 3 for the target.
                    val sign = if ((contentTransform.targetState as NavBackStackEntry).id == (contentTransform.initialState as NavBackStackEntry).id) {
                        0f
                    } else if ((second as i_2).c.value as Boolean) -1f else 1f
                    zIndices[(contentTransform.targetState as NavBackStackEntry).id] = sign + transitionProgress
                    // The enter and exit transitions come from the third and fourth functions
                    // applied to this scope, and the computed level becomes the target content
                    // zIndex.
                    ContentTransform(
                        (third as Function1<Any?, Any?>).invoke(contentTransform) as EnterTransition,
                        (fourth as Function1<Any?, Any?>).invoke(contentTransform) as ExitTransition,
                        sign + transitionProgress
                    )
                }
            }
            4 -> {
                // Any Exception thrown while routing is caught, so pendingUri on the view model is
                // still cleared afterwards.
                val uri = p1 as Uri?
                try {
                    // Dropping the query and trailing slashes stops query text from matching the
                    // fragments below; a null uri yields the text null, which matches none of them
                    // and so reaches handleDeepLink.
                    val path = uri?.buildUpon()?.clearQuery()?.build().toString().trimEnd('/')
                    // Checks run in order and the first match wins: a signed-in account sends
                    // login and register links to the account screen, and longer fragments come
                    // before the bare one they contain, so twoje357/ulubione opens podcasts page 3
                    // while twoje357 alone opens page 0.
                    val account = first as Account?
                    if (account != null && (path.contains("login") || path.contains("register"))) {
                        (second as NavController).navigate("menu_account_screen")
                    } else if (path.contains("//station.example")) {
                        (second as NavController).navigate("357_live")
                    } else if (path.contains("login")) {
                        (second as NavController).navigate("menu_login_screen")
                    } else if (path.contains("register")) {
                        (second as NavController).navigate("menu_register_screen")
                    } else if (uri?.lastPathSegment == "web") {
                        // The url query parameter is read from uri itself, because path has had
                        // its query removed.
                        ConnectivityScreens.navigateToRoute(
                            navController = second as NavController,
                            destination = "your_357",
                            params = arrayOf<Pair<String, Any?>>(Pair("WEB_VIEW_URL", uri?.getQueryParameter("url")), Pair("WEB_VIEW_SHOW_TITLE", true))
                        )
                    } else if (path.contains("twoje-357")) {
                        ConnectivityScreens.navigateToRoute(
                            navController = second as NavController,
                            destination = "your_357",
                            params = arrayOf<Pair<String, Any?>>(Pair("WEB_VIEW_URL", "https://bo.station.example/apps/webview/"), Pair("WEB_VIEW_SHOW_TITLE", false))
                        )
                    } else if (path.contains("wiadomosci")) {
                        (second as NavController).navigate("messages")
                    } else if (path.contains("twoje357/kolejka")) {
                        (second as NavController).navigate("myList")
                    } else if (path.contains("playlista")) {
                        (second as NavController).navigate("podcasts" + "?initialPage=" + 4)
                    } else if (path.contains("twoje357/ulubione")) {
                        (second as NavController).navigate("podcasts" + "?initialPage=" + 3)
                    } else if (path.contains("twoje357/audycje")) {
                        (second as NavController).navigate("podcasts" + "?initialPage=" + 2)
                    } else if (path.contains("twoje357/autorzy")) {
                        (second as NavController).navigate("podcasts" + "?initialPage=" + 1)
                    } else if (path.contains("twoje357")) {
                        (second as NavController).navigate("podcasts" + "?initialPage=" + 0)
                    } else {
                        (third as DeepLinkViewModel).handleDeepLink(
                            uri,
                            NavigationLambda(fourth as MainViewModel, second as NavController, 0),
                            NavigationLambda(fourth as MainViewModel, second as NavController, 1),
                            LinkHandlerLambda(fourth as MainViewModel, fifth as Context, 0)
                        )
                    }
                } catch (e: Exception) {
                }
                (fourth as MainViewModel).pendingUri = null
                Unit
            }
            5 -> {
                val source = p1 as String
                val basePlayer = first as PlaybackMediaSource
                // The new source is assigned to mediaSource before prepareMediaSource runs, so
                // preparation uses the source built from this string and the second slot.
                basePlayer.mediaSource = basePlayer.buildSource(basePlayer.context, source, second as k0_2?)
                basePlayer.prepareMediaSource(third as MediaSource.MediaSourceCaller, fourth as com.google.android.exoplayer2.upstream.TransferListener?, fifth as PlayerId)
                Unit
            }
            6 -> {
                fillRow(p1 as LazyListScope)
                Unit
            }
            else -> {
                // Any kind outside 0..6 also fills a row, and fillRow's second branch applies to
                // it.
                fillRow(p1 as LazyListScope)
                Unit
            }
        }
    }
}
