/*
 * Renders the main content destinations of the app's navigation and, in variant 7, one row of a
 * lazy program list. Three constructors pack different data into the shared payload, callback and
 * extra fields. For route variants, payload is the song-click handler, callback the current
 * account and extra the navigation controller. The list constructor stores the list, an item
 * callback and a Boolean instead. invoke sends variants 0 to 6 to renderRoute and everything else
 * to the list-item body, so each field's meaning depends on the variant.
 */
package app.account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.r_2
import app.content.MainNavigationLambda
import kotlin.jvm.internal.Lambda
import D7.b_2 as UriHandlerLambda
import app.account.NavigationLambda2
import app.account.PodcastNavigator
import app.account.LinkHandlerLambda
import app.account.NavigationAction
import app.account.ScreenLambda
import app.model.Account
import app.model.Author
import app.model.Program
import app.model.Schedule
import app.screens.ScreenLambda as AccountRouteAction
import androidx.compose.runtime.ComposableLambdas
import app.ui.ProgramContent
import app.ui.common.ConnectivityScreens
import app.ui.common.MainScreen
import app.ui.common.showPodcastsScreen
import app.ui.components.VerticalGap
import app.ui.dialog.DialogRenderer
import app.ui.dialog2.contentTabs
import app.ui.main.MainScreens
import app.ui.screens.ScaffoldHost
import pl.mirilix.player.viewmodels.MainViewModel

@OptIn(InternalComposeApi::class)
class NavRouteLambda private constructor(
    val variant: Int,
    val viewModel: MainViewModel,
    val payload: Any?,
    val callback: Any?,
    val extra: Any?,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Always produces variant 7, the list-item mode. itemConfig is stored in extra and later
     * passed to ProgramContent as its Boolean.
     */
    constructor(
        list: List<*>,
        viewModel: MainViewModel,
        callback: Function1<*, *>,
        itemConfig: Boolean,
    ) : this(7, viewModel, list, callback, itemConfig)

    /**
     * Lets the caller choose the route variant. content becomes payload and must be callable as a
     * two-argument function, since every route variant casts payload to Function2.
     */
    constructor(
        viewModel: MainViewModel,
        content: NavigationLambda2,
        account: Account?,
        navController: NavHostController,
        variant: Int,
    ) : this(variant, viewModel, content, account, navController)

    constructor(
        viewModel: MainViewModel,
        account: Account?,
        content: NavigationLambda2,
        navController: NavHostController,
    ) : this(2, viewModel, content, account, navController)

    fun renderRoute(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer) {
        when (variant) {
            // Variants 0 and 1 differ only in the screen function called and the number given to
            // r_2. Both pass changed = 4104.
            0 -> {
                val account = callback as Account?
                val navController = extra as NavHostController
                ConnectivityScreens.MainScreen(
                    viewModel = viewModel,
                    onToggleMenu = r_2(navController, 13),
                    onSongClick = payload as Function2<*, *, *>,
                    currentAccount = account,
                    composer = composer,
                    changed = 4104,
                )
            }

            1 -> {
                val account = callback as Account?
                val navController = extra as NavHostController
                ConnectivityScreens.showPodcastsScreen(
                    viewModel = viewModel,
                    onToggleMenu = r_2(navController, 21),
                    onSongClick = payload as Function2<*, *, *>,
                    currentAccount = account,
                    composer = composer,
                    changed = 4104,
                )
            }

            2 -> {
                // Both composition locals are read during composition and captured by the
                // LinkHandlerLambda and the kind 2 UriHandlerLambda handed to the main screen.
                val uriHandler = composer.consume(LocalUriHandler)
                val context = composer.consume(LocalContext)
                val account = callback as Account?
                val navController = extra as NavHostController
                MainScreens.MainScreen(
                    viewModel,
                    account,
                    PodcastNavigator(navController, 0),
                    PodcastNavigator(navController, 1),
                    PodcastNavigator(navController, 2),
                    LinkHandlerLambda(viewModel, context, 1),
                    payload as Function2<*, *, *>,
                    r_2(navController, 7),
                    r_2(navController, 8),
                    UriHandlerLambda(uriHandler, 2),
                    composer,
                    72,
                )
            }

            3 -> {
                // A missing argument bundle gives null, which falls back to page 0 below.
                // Bundle.getInt also returns 0 for an absent key, so both cases open the first
                // page.
                val initialPage = entry.arguments?.getInt("initialPage")
                val uriHandler = composer.consume(LocalUriHandler)
                val context = composer.consume(LocalContext)
                val songClick = payload as Function2<*, *, *>
                val account = callback as Account?
                val navController = extra as NavHostController
                // Each page body is wrapped with composableLambda under its own fixed key so the
                // composer can track it across recompositions. The five bodies go to contentTabs
                // in this order, followed by the starting page.
                val pageContent: @Composable () -> Unit = ComposableLambdas.composableLambda(
                    composer,
                    -1970342628,
                    ScreenLambda(viewModel, songClick, account, navController, context, uriHandler),
                )
                (@Composable { contentTabs(
                    pageContent,
                    ComposableLambdas.composableLambda(composer, -2046181189, NavigationLambda2(viewModel, navController, 0)),
                    ComposableLambdas.composableLambda(composer, -2122019750, NavigationLambda2(viewModel, navController, 1)),
                    ComposableLambdas.composableLambda(composer, 2097108985, MainNavigationLambda(viewModel, account, navController, 2)),
                    ComposableLambdas.composableLambda(composer, 2021270424, AccountRouteAction(account, 10, navController)),
                    initialPage ?: 0,
                ) } as (Composer, Int) -> Unit)(composer, 0)
            }

            4 -> {
                // The schedule is read from the back-stack entry under SCHEDULE. If the schedule
                // or its program is missing, nothing is rendered for this destination.
                val schedule = ConnectivityScreens.getSerializableArgument(entry, "SCHEDULE") as Schedule?
                val program = schedule?.program
                // This destination gives NavigationAction kind 2. The program destination below
                // uses kind 3 and the author destination uses kind 4, all with the same changed
                // flags.
                if (program != null) {
                    DialogRenderer.ProgramsScreen(
                        viewModel = viewModel,
                        program = program,
                        onToggleMenu = NavigationAction(extra as NavHostController, 2),
                        onSongClick = payload as Function2<*, *, *>,
                        currentAccount = callback as Account?,
                        composer = composer,
                        changed = 32840,
                        changed1 = 0,
                    )
                }
            }

            5 -> {
                // Unlike variant 4, the program is stored directly under PROGRAM, so a null or
                // absent value is the only case that skips rendering.
                val program = ConnectivityScreens.getSerializableArgument(entry, "PROGRAM") as Program?
                if (program != null) {
                    DialogRenderer.ProgramsScreen(
                        viewModel = viewModel,
                        program = program,
                        onToggleMenu = NavigationAction(extra as NavHostController, 3),
                        onSongClick = payload as Function2<*, *, *>,
                        currentAccount = callback as Account?,
                        composer = composer,
                        changed = 32840,
                        changed1 = 0,
                    )
                }
            }

            else -> {
                // Only variant 6 reaches this branch, because invoke sends higher variants to the
                // list-item body. Nothing renders when AUTHOR is absent.
                val author = ConnectivityScreens.getSerializableArgument(entry, "AUTHOR") as Author?
                if (author != null) {
                    ScaffoldHost.AuthorScreen(
                        viewModel = viewModel,
                        author = author,
                        onToggleMenu = NavigationAction(extra as NavHostController, 4),
                        onSongClick = payload as Function2<*, *, *>,
                        currentAccount = callback as Account?,
                        composer = composer,
                        changed = 32840,
                        changed1 = 0,
                    )
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (variant) {
            // Route variants ignore the fourth argument. The list-item branch instead reads p2 as
            // the item index, p3 as the composer and p4 as the changed flags, and leaves p1
            // unused.
            0, 1, 2, 3, 4, 5, 6 -> {
                renderRoute(
                    p1 as AnimatedContentScope,
                    p2 as NavBackStackEntry,
                    p3 as Composer,
                )
                return Unit
            }

            else -> {
                // Lazy list item: a program row, followed by a spacer unless it is the last one
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // When the caller has not already reported the index's state, the composer
                // compares it with the previous value and sets 32 if it changed or 16 if not.
                if ((changed and 0x70) == 0) {
                    dirty = changed or (if (composer.changed(index)) 32 else 16)
                }
                // Skipping needs the masked flags to equal 144 and the composer to allow it. For
                // example, changed = 128 with an unchanged index gives dirty = 144, and 144 and
                // 0x2d1 is 144, so the row is skipped. changed = 0 gives dirty = 16, which does
                // not match, so the row recomposes.
                if ((dirty and 0x2d1) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val list = payload as List<*>
                    val program = list[index] as Program
                    (@Composable { ProgramContent(
                        viewModel,
                        program,
                        callback as Function1<*, *>,
                        extra as Boolean,
                    ) } as (Composer, Int) -> Unit)(composer, 1)
                    // The conditional spacer sits in its own replaceable group so the slots after
                    // it line up whether or not the gap is emitted.
                    composer.startReplaceableGroup(-451964228)
                    // With three items, indices 0 and 1 get a gap of 20 and index 2 does not. A
                    // single-item list gets no gap.
                    if (index < list.lastIndex) {
                        (@Composable { VerticalGap(20) } as (Composer, Int) -> Unit)(composer, 1)
                    }
                    composer.endReplaceableGroup()
                }
                return Unit
            }
        }
    }
}
