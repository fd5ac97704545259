/*
 * Packs four Compose callbacks into one Function1 class selected by tag: tag 0 settles a dragged
 * offset onto the nearest anchor, tag 1 registers the app's navigation routes on a
 * NavGraphBuilder, and tags 2 and 3 add items to a LazyListScope. Each public constructor fixes
 * the tag and stores its arguments in the seven generic slots owner, data, action, settings,
 * helper, scope and host, in an order that differs per tag. invoke and buildLazyContent must cast
 * each slot back using the mapping of the constructor for that tag, so reordering a constructor's
 * delegation breaks the casts at run time. invoke dispatches on tag, and both list tags end up in
 * buildLazyContent, which only tells tag 2 apart from the rest.
 */
package app.radio.ui

import v1.*
import android.content.Context
import android.os.Parcelable
import app.details.DetailsScreenContent
import app.model.ContentType
import app.model.Featured
import app.model.Banner
import app.model.Schedule
import app.model.Account
import app.account.AccountRouteLambda
import app.account.NavContentLambda
import app.account.NavRouteFactory
import app.navigation.NavControllerContent
import app.account.NavigationLambda2
import app.navigation.ScopedHostAction
import app.account.NavRouteLambda
import app.ui.pager.ProvideStateLambda
import androidx.compose.material.DrawerState
import androidx.compose.foundation.lazy.LazyListScope
import app.player.ui.MainListItemContent
import app.playlist.compose.PlaylistComposables
import app.playlist.compose.PlaylistItems
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import pl.mirilix.composable.ui.main.AccountViewModel
import pl.mirilix.player.viewmodels.MainViewModel

@Suppress("UNCHECKED_CAST")
class MainScreenLambda private constructor(
    val tag: Int,
    val owner: Any?,
    val data: Any?,
    val action: Any?,
    val settings: Any?,
    val helper: Any?,
    val scope: Any?,
    val host: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Tag 1: owner is accountViewModel, data mainViewModel, action onAction, settings
     * screenConfig, helper navController, scope coroutineScope and host hostState.
     */
    constructor(
        hostState: DrawerState,
        navController: v1.C_2,
        onAction: Function0<*>,
        coroutineScope: CoroutineScope,
        accountViewModel: AccountViewModel,
        screenConfig: Account?,
        mainViewModel: MainViewModel
    ) : this(
        1,
        accountViewModel,
        mainViewModel,
        onAction,
        screenConfig,
        navController,
        coroutineScope,
        hostState
    )

    /**
     * Tag 0: owner is offsetState, data anchors, action onFinished, settings start, helper end,
     * scope coroutineScope and host dragState.
     */
    constructor(
        offsetState: androidx.compose.runtime.MutableFloatState,
        anchors: List<*>,
        start: Ref.FloatRef,
        end: Ref.FloatRef,
        coroutineScope: CoroutineScope,
        dragState: DragState,
        onFinished: Function0<*>?
    ) : this(
        0,
        offsetState,
        anchors,
        onFinished,
        start,
        end,
        coroutineScope,
        dragState
    )

    /**
     * Tag 2: owner is contentType, data schedules, action onAction, settings header, helper
     * onSecondaryAction, scope context and host platformHost.
     */
    constructor(
        contentType: ContentType?,
        schedules: List<*>,
        header: Featured,
        onAction: Function0<*>,
        onSecondaryAction: Function0<*>,
        context: Context,
        platformHost: androidx.compose.ui.platform.UriHandler
    ) : this(
        2,
        contentType,
        schedules,
        onAction,
        header,
        onSecondaryAction,
        context,
        platformHost
    )

    /**
     * Tag 3: owner is rowState, data items, action context, settings mainViewModel, helper
     * selectedItems, scope itemActions and host onItemAction.
     */
    constructor(
        items: List<*>,
        rowState: Banner,
        mainViewModel: MainViewModel,
        selectedItems: List<*>,
        itemActions: ProvideStateLambda,
        onItemAction: Function2<*, *, *>,
        context: Context
    ) : this(
        3,
        rowState,
        items,
        context,
        mainViewModel,
        selectedItems,
        itemActions,
        onItemAction
    )

    fun buildLazyContent(lazyScope: LazyListScope) {
        when (tag) {
            2 -> {
                // The header content built from the Featured value is added first for every
                // content type, before any branch runs.
                v.y_2.a(lazyScope, B.n0_2.u(app.animation.ComposeContentSlots(13, settings as Featured), true, -493368079))
                val contentType = owner as ContentType?
                if (contentType == null) {
                    // Example: three schedules whose playlists are null, empty and non-empty leave
                    // one element, so one item is added.
                    val filtered = (data as List<*>).filter { !(it as Schedule).playlist.isNullOrEmpty() }
                    val items = M4.b_2.n0(filtered)
                    if (!items.isEmpty()) {
                        // PlaylistItems gets mode 0 here, 2 for patron types and 1 for NO_PATRON,
                        // so the three branches are told apart by that first argument.
                        v.y_2.b(lazyScope, items.size, B.n0_2.u(PlaylistItems(0, items), true, -1469681808))
                        v.y_2.a(
                            lazyScope,
                            B.n0_2.u(androidx.compose.foundation.ComposedModifierFactory(action as Function0<*>, 6, helper as Function0<*>), true, 942624615)
                        )
                    }
                } else if (contentType != ContentType.NO_PATRON) {
                    // Patron types add no follow-up block, even when schedules remain after
                    // filtering.
                    if (contentType == ContentType.ACTIVE_PATRON || contentType == ContentType.PRIVILEGED) {
                        val filtered = (data as List<*>).filter { !(it as Schedule).playlist.isNullOrEmpty() }
                        if (!filtered.isEmpty()) {
                            v.y_2.b(lazyScope, filtered.size, B.n0_2.u(PlaylistItems(2, filtered), true, -2047733128))
                        }
                    }
                } else {
                    val filtered = (data as List<*>).filter { !(it as Schedule).playlist.isNullOrEmpty() }
                    val items = M4.b_2.n0(filtered)
                    if (!items.isEmpty()) {
                        v.y_2.b(lazyScope, items.size, B.n0_2.u(PlaylistItems(1, items), true, -1575735719))
                        v.y_2.a(
                            lazyScope,
                            B.n0_2.u(
                                androidx.compose.foundation.ComposedModifierFactory(scope as Context, 7, host as androidx.compose.ui.platform.UriHandler),
                                true,
                                1663364240
                            )
                        )
                    }
                }

                // Added for every content type, after whatever the branches added.
                v.y_2.a(lazyScope, PlaylistComposables.playlistComposable)
            }

            else -> {
                // Used for tag 3 and any tag other than 2: the size of data sets the item count,
                // and each slot is cast back following the tag-3 constructor mapping.
                val items = data as List<*>
                v.y_2.b(
                    lazyScope,
                    items.size,
                    B.n0_2.u(
                        MainListItemContent(
                            items,
                            owner as Banner,
                            settings as MainViewModel,
                            helper as List<*>,
                            scope as ProvideStateLambda,
                            host as Function2<*, *, *>,
                            action as Context
                        ),
                        true,
                        -1424791899
                    )
                )
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                // The incoming value is not used to choose the anchor; it is only handed on to
                // SettleAnimation.
                val floatValue = (p1 as Number).toFloat()
                val current = (owner as androidx.compose.runtime.MutableFloatState).floatValue
                val anchors = data as List<*>
                val start = (settings as Ref.FloatRef).element
                val end = (helper as Ref.FloatRef).element
                // Picks the anchor whose interpolated position is closest to the current offset.
                val iterator = anchors.iterator()
                var closest: Any?
                if (!iterator.hasNext()) {
                    closest = null
                } else {
                    closest = iterator.next()
                    if (iterator.hasNext()) {
                        // A single anchor is taken without computing any distance, and an empty
                        // list leaves closest null. Ties keep the earlier anchor, because only a
                        // strictly greater closestDistance causes a replacement.
                        var closestDistance = Math.abs(J4.b_2.T0(start, end, (closest as Number).toFloat()) - current)
                        do {
                            val candidate = iterator.next()
                            val distance = Math.abs(J4.b_2.T0(start, end, (candidate as Number).toFloat()) - current)
                            if (closestDistance.compareTo(distance) > 0) {
                                closest = candidate
                                closestDistance = distance
                            }
                        } while (iterator.hasNext())
                    }
                }
                // Distances read anchors as Number, but this cast needs a Float, so the anchor
                // list must hold Float values.
                val target = closest as Float?
                val settled = if (target != null) {
                    J4.b_2.T0(start, end, target)
                } else {
                    current
                }
                // When the offset already sits at the settled position, onFinished runs only if
                // dragState reports no drag in progress. Otherwise SettleAnimation, built from
                // current, settled, the incoming value and onFinished, is handed to a5.g_2.v with
                // scope.
                if (current == settled) {
                    if (!(host as DragState).dragging.value) {
                        (action as Function0<*>?)?.invoke()
                    }
                } else {
                    a5.g_2.v(
                        scope as CoroutineScope,
                        null,
                        0,
                        SettleAnimation(host as DragState, current, settled, floatValue, action as Function0<*>?, null),
                        3
                    )
                }
                return Unit
            }

            1 -> {
                // Every slot is cast back following the tag-1 constructor mapping, and each
                // route's content receives only the dependencies it uses.
                val builder = p1 as androidx.navigation.NavGraphBuilder
                val accountViewModel = owner as AccountViewModel
                val mainViewModel = data as MainViewModel
                val onAction = action as Function0<*>
                val screenConfig = settings as Account?
                val navController = helper as v1.C_2
                val coroutineScope = scope as CoroutineScope
                val hostState = host as DrawerState
                // hostAction is passed only to the your_357 route.
                val hostAction = ScopedHostAction(coroutineScope, hostState)
                // navigate is shared by 357_live and all the podcast-related routes, so they all
                // use the same navigation callback.
                val navigate = NavigationLambda2(mainViewModel, navController, 2)
                J4.b_2.k0(
                    builder, "357_live", null,
                    B.n0_2.u(NavRouteLambda(mainViewModel, screenConfig, navigate, navController), true, -1881373238), 126
                )
                J4.b_2.k0(
                    builder, "schedule", null,
                    B.n0_2.u(androidx.navigation.compose.u_2(mainViewModel, 2, navController), true, 603276353), 126
                )
                // Runs the intArgument setup on a fresh v1.h_2 and then reads the configured
                // argument from its a field.
                val argumentSetup = NavRouteFactory.intArgument
                val argumentBuilder = v1.h_2()
                argumentSetup.invoke(argumentBuilder)
                val argument = argumentBuilder.a
                var type = argument.d as v1.N_2?
                // Infers the argument's type from its default value when none was set.
                if (type == null) {
                    val defaultValue = argument.e
                    type = if (defaultValue is Int) {
                        v1.N_2.b
                    } else if (defaultValue is IntArray) {
                        v1.N_2.c
                    } else if (defaultValue is Long) {
                        v1.N_2.d
                    } else if (defaultValue is LongArray) {
                        v1.N_2.e
                    } else if (defaultValue is Float) {
                        v1.N_2.f
                    } else if (defaultValue is FloatArray) {
                        v1.N_2.g
                    } else if (defaultValue is Boolean) {
                        v1.N_2.h
                    } else if (defaultValue is BooleanArray) {
                        v1.N_2.i
                    } else if (defaultValue !is String && defaultValue != null) {
                        // String arrays are matched before the generic array cases because a
                        // String array would also pass the Serializable array check.
                        if (defaultValue is Array<*> && defaultValue.isArrayOf<String>()) {
                            v1.N_2.k
                        } else if (defaultValue.javaClass.isArray &&
                            Parcelable::class.java.isAssignableFrom(defaultValue.javaClass.componentType!!)
                        ) {
                            androidx.navigation.NavType.ParcelableArrayType(defaultValue.javaClass.componentType as Class<Parcelable>)
                        } else if (defaultValue.javaClass.isArray &&
                            Serializable::class.java.isAssignableFrom(defaultValue.javaClass.componentType!!)
                        ) {
                            androidx.navigation.NavType.SerializableArrayType(defaultValue.javaClass.componentType as Class<Serializable>)
                        } else if (defaultValue is Parcelable) {
                            androidx.navigation.NavType.ParcelableType(defaultValue.javaClass)
                        } else if (defaultValue is Enum<*>) {
                            androidx.navigation.NavType.EnumType(defaultValue.javaClass)
                        } else if (defaultValue is Serializable) {
                            androidx.navigation.NavType.SerializableType(defaultValue.javaClass)
                        } else {
                            // Any other non-null, non-String default makes route registration fail
                            // at this point.
                            throw IllegalArgumentException(
                                "Object of type " + defaultValue.javaClass.name +
                                    " is not supported for navigation arguments."
                            )
                        }
                    } else {
                        v1.N_2.j
                    }
                }
                // Rebuilds the argument with the resolved type and the setup's other fields. It is
                // attached only to the podcasts route, whose path declares {initialPage}.
                val navArgument = v1.g_2(type, argument.b, argument.e, argument.c)
                // This is the only k0 route that passes an argument list, and the only one that
                // passes 124 instead of 126.
                J4.b_2.k0(
                    builder, "podcasts?initialPage={initialPage}", r6.x_2.b(v1.f_2(navArgument)),
                    B.n0_2.u(NavRouteLambda(mainViewModel, navigate, screenConfig, navController, 3), true, 1182042498), 124
                )
                J4.b_2.k0(
                    builder, "messages", null,
                    B.n0_2.u(androidx.navigation.compose.u_2(onAction, 3, mainViewModel), true, 1760808643), 126
                )
                J4.b_2.k0(
                    builder, "your_357", null,
                    B.n0_2.u(androidx.navigation.compose.u_2(navController, 4, hostAction), true, -1955392508), 126
                )
                J4.b_2.k0(
                    builder, "podcastsSchedule", null,
                    B.n0_2.u(NavRouteLambda(mainViewModel, navigate, screenConfig, navController, 4), true, -1376626363), 126
                )
                J4.b_2.k0(
                    builder, "podcastsProgram", null,
                    B.n0_2.u(NavRouteLambda(mainViewModel, navigate, screenConfig, navController, 5), true, -797860218), 126
                )
                J4.b_2.k0(
                    builder, "podcastsAuthor", null,
                    B.n0_2.u(NavRouteLambda(mainViewModel, navigate, screenConfig, navController, 6), true, -219094073), 126
                )
                J4.b_2.k0(
                    builder, "about_app", null,
                    B.n0_2.u(androidx.navigation.compose.u_2(screenConfig, 1, navController), true, 359672072), 126
                )
                J4.b_2.k0(
                    builder, "myList", null,
                    B.n0_2.u(NavRouteLambda(mainViewModel, navigate, screenConfig, navController, 0), true, 938438217), 126
                )
                J4.b_2.k0(
                    builder, "menu_account_screen", null,
                    B.n0_2.u(NavControllerContent(navController, 1), true, 473395991), 126
                )
                J4.b_2.k0(
                    builder, "remove_account_screen", null,
                    B.n0_2.u(AccountRouteLambda(0, navController, accountViewModel), true, 1052162136), 126
                )
                J4.b_2.k0(
                    builder, "menu_register_screen", null,
                    B.n0_2.u(AccountRouteLambda(1, navController, accountViewModel), true, 1630928281), 126
                )
                J4.b_2.k0(
                    builder, "fetched_podcasts", null,
                    B.n0_2.u(NavRouteLambda(mainViewModel, navigate, screenConfig, navController, 1), true, -2085272870), 126
                )
                J4.b_2.k0(
                    builder, "detailsScreen", null,
                    B.n0_2.u(DetailsScreenContent(mainViewModel, screenConfig, navController), true, -1506506725), 126
                )
                // The dialog_ routes go through r0 instead of k0 and take no argument list.
                J4.b_2.r0(builder, "dialog_patronite_screen", B.n0_2.u(NavContentLambda(navController, 0), true, -1754323666))
                J4.b_2.r0(
                    builder, "dialog_logout_screen",
                    B.n0_2.u(H.z_2(navController, mainViewModel, accountViewModel, 1), true, -1856136539)
                )
                J4.b_2.r0(builder, "dialog_login_screen", B.n0_2.u(NavContentLambda(navController, 1), true, -1277370394))
                J4.b_2.r0(builder, "dialog_login_favourite_screen", B.n0_2.u(NavContentLambda(navController, 2), true, -698604249))
                J4.b_2.r0(builder, "dialog_login_queue_screen", B.n0_2.u(NavContentLambda(navController, 3), true, -119838104))
                J4.b_2.k0(
                    builder, "menu_login_screen", null,
                    B.n0_2.u(AccountRouteLambda(2, navController, accountViewModel), true, -927740580), 126
                )
                J4.b_2.k0(
                    builder, "menu_login_favourite_screen", null,
                    B.n0_2.u(AccountRouteLambda(3, navController, accountViewModel), true, -348974435), 126
                )
                J4.b_2.k0(
                    builder, "menu_login_queue_screen", null,
                    B.n0_2.u(AccountRouteLambda(4, navController, accountViewModel), true, 229791710), 126
                )
                return Unit
            }

            2 -> {
                // Tags 2 and 3 both reach buildLazyContent, which tells them apart by tag again.
                buildLazyContent(p1 as LazyListScope)
                return Unit
            }

            else -> {
                buildLazyContent(p1 as LazyListScope)
                return Unit
            }
        }
    }
}
