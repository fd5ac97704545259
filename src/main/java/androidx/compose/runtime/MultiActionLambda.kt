package androidx.compose.runtime

import analytics.AnalyticsTracker
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.navigation.compose.i_2
import anim.FloatState
import config.PopupProperties
import controls.PlayerActions
import app.account.LinkHandlerLambda
import app.account.NavigationLambda
import drawing.ContentDrawScope
import drawing.DrawHelper
import drawnode.DrawScopeImpl
import effects.DisposeResult
import geometry.Bounds
import geometry.Sizes
import graphics.StrokeStyle
import lazylist.LazyListScope
import mediaitem.MediaItem
import mediasource.MediaSourceFactory
import app.model.Account
import app.model.Banner
import navigation.NavBackStackEntry
import navigation.NavController
import navigation.NavigatorDelegate
import app.ui.pager.PagerItemContent
import playback.BasePlayer
import pl.mirilix.player.ui.DeepLinkViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import points.StateCollector
import popup.PopupContent
import popup.PopupLayout
import app.ui.common.ConnectivityScreens
import sourceoptions.SourceOptions
import state.ComposeStateHolder
import state.DisposableEffectScope
import support.BackStackFlags
import support.IndexCursor
import support.LambdaBase
import text.TextConstants
import textinput.Density
import textinput.SizeHolder
import app.animation.EnterTransition
import app.animation.ExitTransition
import app.animation.NavGraphBuilder
import transition.TransitionData

// Several one-argument lambdas share this class; `kind` selects which body runs.
@Suppress("UNCHECKED_CAST")
class MultiActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : LambdaBase(1), Function1<Any?, Any?> {

    // Fills a lazy row with one item per entry of the list held in `first`.
    fun fillRow(scope: LazyListScope) {
        when (kind) {
            6 -> {
                val rows = first as List<List<Banner>>
                scope.items(count = rows.size, itemContent = ComposableLambdas.instance(PagerItemContent(rows, second as Banner, third as MainViewModel, fourth as PlayerActions, fifth as Function2<*, *, *>), true, -210420270))
            }
            else -> {
                val rows = first as List<List<Banner>>
                scope.items(count = rows.size, itemContent = ComposableLambdas.instance(PagerItemContent(rows, second as MainViewModel, third as Function1<*, *>, fourth as PlayerActions, fifth as Banner, 4), true, -1208526949))
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val contentScope = p1 as ContentDrawScope
                val drawScope = contentScope as DrawScopeImpl
                drawScope.drawContent()
                val alpha = ((first as FloatState).currentValue() as Number).toFloat().coerceIn(0f, 1f)
                if (alpha != 0f) {
                    val mapping = second as Density
                    val range = (third as SizeHolder).range
                    val defaultValue = TextConstants.defaultValue
                    // The start offset is kept in the upper 32 bits of the range.
                    val offset = mapping.transform((range shr 32).toInt())
                    val layout = (fourth as LayoutInfoProvider).layoutResult()?.layout
                    val rect = if (layout != null) {
                        layout.cursorRect(offset)
                    } else {
                        Bounds(0f, 0f, 0f, 0f)
                    }
                    val strokeWidth = drawScope.toPx(CursorMetrics.width)
                    val halfWidth = strokeWidth / 2
                    val x = (rect.left + halfWidth).coerceAtMost(Sizes.width(drawScope.drawContext.size()) - halfWidth)
                    val start = StateCollector.offset(x, rect.top)
                    val end = StateCollector.offset(x, rect.bottom)
                    DrawHelper.drawLine(drawScope, fifth as StrokeStyle, start, end, strokeWidth, alpha, 432)
                }
                Unit
            }
            1 -> {
                p1 as DisposableEffectScope
                val popupLayout = first as PopupLayout
                popupLayout.windowManager.addView(popupLayout, popupLayout.params)
                popupLayout.show(
                    second as () -> Unit,
                    third as PopupContent,
                    fourth as String,
                    fifth as PopupProperties
                )
                DisposeResult(10, popupLayout)
            }
            2 -> {
                val backStackEntry = p1 as NavBackStackEntry
                (first as BackStackFlags).value = true
                val overrideTargets = second as List<NavBackStackEntry>
                val index = overrideTargets.indexOf(backStackEntry)
                val restoredEntries = if (index != -1) {
                    val cursor = third as IndexCursor
                    val start = cursor.value
                    val entries = overrideTargets.subList(start, index + 1)
                    cursor.value = index + 1
                    entries
                } else {
                    emptyList()
                }
                (fourth as NavigatorDelegate).addEntry(backStackEntry.destination, fifth as Bundle?, backStackEntry, restoredEntries)
                Unit
            }
            3 -> {
                val contentTransform = p1 as NavGraphBuilder
                if (!((fifth as ComposeStateHolder).value as List<*>).contains(contentTransform.initial())) {
                    TransitionData(EnterTransition.None, ExitTransition.None)
                } else {
                    val zIndices = first as MutableMap<Any?, Float>
                    val transitionProgress = zIndices[(contentTransform.initial() as NavBackStackEntry).id] ?: run {
                        zIndices[(contentTransform.initial() as NavBackStackEntry).id] = 0f
                        0f
                    }
                    val sign = if ((contentTransform.target() as NavBackStackEntry).id == (contentTransform.initial() as NavBackStackEntry).id) {
                        0f
                    } else if ((second as i_2).c.value as Boolean) -1f else 1f
                    zIndices[(contentTransform.target() as NavBackStackEntry).id] = sign + transitionProgress
                    TransitionData(
                        (third as Function1<Any?, Any?>).invoke(contentTransform) as EnterTransition,
                        (fourth as Function1<Any?, Any?>).invoke(contentTransform) as ExitTransition,
                        sign + transitionProgress
                    )
                }
            }
            4 -> {
                val uri = p1 as Uri?
                try {
                    val path = uri?.buildUpon()?.clearQuery()?.build().toString().trimEnd('/')
                    val account = first as Account?
                    if (account != null && (path.contains("login") || path.contains("register"))) {
                        (second as NavController).navigate("menu_account_screen")
                    } else if (path.contains("station.example")) {
                        (second as NavController).navigate("357_live")
                    } else if (path.contains("login")) {
                        (second as NavController).navigate("menu_login_screen")
                    } else if (path.contains("register")) {
                        (second as NavController).navigate("menu_register_screen")
                    } else if (uri?.lastPathSegment == "web") {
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
                val basePlayer = first as BasePlayer
                basePlayer.mediaSource = basePlayer.buildSource(basePlayer.context, source, second as MediaSourceFactory)
                basePlayer.prepareSource(third as MediaItem, fourth as SourceOptions, fifth as AnalyticsTracker)
                Unit
            }
            6 -> {
                fillRow(p1 as LazyListScope)
                Unit
            }
            else -> {
                fillRow(p1 as LazyListScope)
                Unit
            }
        }
    }
}
