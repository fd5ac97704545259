/*
 * Builds composable content for one of two screens, chosen by constructor. Mode 0 wraps a Material
 * Scaffold with a BottomBarLambda bar and a ScreenContentLambda body, and mode 1 draws a
 * reorderable list of podcasts. Each constructor stores its arguments in shared Any? fields, which
 * content casts back according to mode; invoke unpacks the Composer and the change flags and
 * returns Unit. In mode 1 the items live in a remembered MutableState seeded from a UiState and
 * passed to ItemsSyncEffect, the header action, both reorder callbacks and the item content, so
 * they all work on one list. An empty list shows EmptyListMessage instead of the column.
 */
package app.account

import androidx.compose.runtime.asComposable

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import u.x_2.a as ColumnScopeInstance
import u.v_2.a as columnMeasurePolicy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import P1.H_2.f as LazyColumn
import X1.f_2.q0 as rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import H.M_2 as CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.InternalComposeApi
import H.Y_2.d as LaunchedEffect
import androidx.compose.runtime.MutableState
import H.Y_2.f as createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import E6.o_2.I as invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.a_2.l as modifierMaterializerOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.compose.runtime.SetValueLambda
import uistate.UiState
import app.lambdas.ComposerHelpers
import app.lambdas.ListAction
import app.model.Account
import app.model.Podcast
import app.mylist.ItemsSyncEffect
import app.mylist.MyListItemsContent
import app.mylist.ReorderCallback
import androidx.compose.material.DrawerState
import app.reorder.DragHandlePointerInput
import app.reorder.ReorderListEffect
import app.reorder.ReorderStateEffect
import app.reorder.ReorderablePointerInput
import app.ui.common.ConnectivityScreens
import app.ui.empty.EmptyScreens
import app.ui.podcasts.PodcastComposables
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.SpringDragCancelledAnimation
import pl.mirilix.composable.ui.main.AccountViewModel
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.content.mylist.MyListViewModel
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * Mode 0: the main scaffold with its bottom bar and navigation content.
 * Mode 1: the reorderable "my list" screen.
 */
@OptIn(InternalComposeApi::class)
class ListContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 0 for the scaffold and 1 for the list; content sends any
     * nonzero value to the list branch.
     */
    private val mode: Int
    /**
     * Holds the ScaffoldState in mode 0 and the list's UiState in mode 1. Each ...Or... field in
     * this class holds its first-named value in mode 0 and its second in mode 1, and a cast for
     * the wrong mode throws ClassCastException.
     */
    private val scaffoldStateOrData: Any?
    private val mainViewModel: MainViewModel
    /**
     * Set in both modes: the bottom bar gets it in mode 0, and the header and the empty-list
     * message get it in mode 1.
     */
    private val onBack: Function0<*>
    private val titleOrViewModel: Any?
    private val navControllerOrListViewModel: Any?
    private val isEnabled: Boolean
    private val context: Context
    private val scopeOrListData: Any?
    private val scaffoldParamsOrState: Any?
    private val accountViewModelOrAction: Any?
    private val callbackOrEditState: Any?
    private val account: Account?

    constructor(
        scaffoldState: ScaffoldState,
        mainViewModel: MainViewModel,
        onBack: Function0<*>,
        title: String?,
        navController: NavHostController,
        isEnabled: Boolean,
        context: Context,
        scope: CoroutineScope,
        scaffoldParams: DrawerState,
        accountViewModel: AccountViewModel,
        onScreenAction: Function0<*>,
        actions: Account?,
    ) : super(2) {
        mode = 0
        scaffoldStateOrData = scaffoldState
        this.mainViewModel = mainViewModel
        this.onBack = onBack
        titleOrViewModel = title
        navControllerOrListViewModel = navController
        this.isEnabled = isEnabled
        this.context = context
        scopeOrListData = scope
        scaffoldParamsOrState = scaffoldParams
        accountViewModelOrAction = accountViewModel
        callbackOrEditState = onScreenAction
        account = actions
    }

    /**
     * Takes two UiStates: listData seeds the items and keys their sync, while extraData only
     * reaches MyListItemsContent.
     */
    constructor(
        listData: UiState,
        onBack: Function0<*>,
        isEnabled: Boolean,
        actions: Account?,
        editModeState: MutableState<*>,
        context: Context,
        model: FetchedPodcastsViewModel,
        mainViewModel: MainViewModel,
        myListViewModel: MyListViewModel,
        extraData: UiState,
        extraState: MutableState<*>,
        onItemAction: Function2<*, *, *>,
    ) : super(2) {
        mode = 1
        scaffoldStateOrData = listData
        this.onBack = onBack
        this.isEnabled = isEnabled
        account = actions
        callbackOrEditState = editModeState
        this.context = context
        titleOrViewModel = model
        this.mainViewModel = mainViewModel
        navControllerOrListViewModel = myListViewModel
        scopeOrListData = extraData
        scaffoldParamsOrState = extraState
        accountViewModelOrAction = onItemAction
    }

    /**
     * Expects the Composer and the change flags boxed as a Number; the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        content(
            p1 as Composer,
            (p2 as Number).toInt()
        )
        return Unit
    }

    fun content(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // When the composer can skip and the flags match the unchanged pattern, the
                // scaffold group is kept as last composed.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val scaffoldState = scaffoldStateOrData as ScaffoldState
                val title = titleOrViewModel as String?
                val navController = navControllerOrListViewModel as NavHostController
                val scope = scopeOrListData as CoroutineScope
                val scaffoldParams = scaffoldParamsOrState as DrawerState
                // Wrapped in a keyed composableLambda, so each recomposition reuses one wrapper
                // and updates its block instead of handing Scaffold a new lambda.
                val bottomBar = composableLambda(
                    composer, -49872536, true,
                    BottomBarLambda(mainViewModel, onBack, title, navController, isEnabled, context, scope, scaffoldParams)
                )
                val accountViewModel = accountViewModelOrAction as AccountViewModel
                val onScreenAction = callbackOrEditState as Function0<*>
                // The content receives onScreenAction in the place of its onBack, while the real
                // onBack goes to the bottom bar.
                // Scaffold is a source-level composable: it is run through its compiled form, with the
                // arguments the masks leave set (scaffoldState, bottomBar, content).
                val body = composableLambda(
                    composer, -1175778976, true,
                    ScreenContentLambda(scaffoldParams, navController, onScreenAction, scope, accountViewModel, account, mainViewModel)
                )
                (@Composable {
                Scaffold(
                    scaffoldState = scaffoldState, bottomBar = bottomBar as @Composable () -> Unit,
                    content = body.asComposable<@Composable (PaddingValues) -> Unit>()
                )
                } as (Composer, Int) -> Unit)(composer, 0)
                return
            }

            else -> {
                // Same skip test as mode 0; on a skip, neither the remembered items nor the
                // effects below are touched.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Each remember-style block sits in a replaceable group with a fixed key, so the
                // composer finds the same slot every time; the start and end calls must stay
                // paired.
                composer.startReplaceableGroup(-779440683)
                val listData = scaffoldStateOrData as UiState
                var rememberedItems = composer.rememberedValue()
                val empty = Composer.Empty
                // The items state is made only once. The first composition seeds it from
                // listData.data, or from an empty list when that is null, and later compositions
                // get the same MutableState back even if listData is a new instance.
                if (rememberedItems === empty) {
                    val items = listData.data as List<*>?
                    rememberedItems = mutableStateOf(items ?: emptyList<Any?>(), structuralEqualityPolicy())
                    composer.updateRememberedValue(rememberedItems)
                }
                val itemsState = rememberedItems as MutableState<*>
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-779440607)
                var rememberedRefresh = composer.rememberedValue()
                if (rememberedRefresh === empty) {
                    // The refresh action is bound to the same items state and remembered, so
                    // RefreshEffect receives one stable instance.
                    rememberedRefresh = SetValueLambda(itemsState as MutableState<Any?>, 5)
                    composer.updateRememberedValue(rememberedRefresh)
                }
                val onRefresh = rememberedRefresh as Function0<*>
                composer.endReplaceableGroup()
                PodcastComposables.RefreshEffect(onRefresh, composer, 6)
                // Keyed on listData, so a new UiState instance cancels the running sync and
                // starts a fresh one.
                LaunchedEffect(listData, ItemsSyncEffect(itemsState, listData, null) as Function2<*, *, *>, composer)
                // Branches on the remembered items, not on listData.data, so the empty message
                // shows until the items state itself holds something.
                if (!(itemsState.value as List<*>).isEmpty()) {
                    composer.startReplaceableGroup(-779440258)
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val editModeState = callbackOrEditState as MutableState<*>
                    val model = titleOrViewModel as FetchedPodcastsViewModel
                    val myListViewModel = navControllerOrListViewModel as MyListViewModel
                    val extraData = scopeOrListData as UiState
                    val extraState = scaffoldParamsOrState as MutableState<*>
                    val onItemAction = accountViewModelOrAction as Function2<*, *, *>
                    // Column layout: a node is created or reused with the column measure policy,
                    // the local map and the key hash, and then the modifier is materialized. The
                    // groups opened here are closed by endLayoutGroups near the end of this
                    // branch.
                    composer.startReplaceableGroup(-483455358)
                    val modifier = Modifier
                    val measurePolicy = columnMeasurePolicy(horizontalAlignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = m0.l_2.b
                    val materializer = modifierMaterializerOf(modifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    P1.H_2.g0(composer, measurePolicy, m0.l_2.f)
                    P1.H_2.g0(composer, localMap, m0.l_2.e)
                    val setCompositeKeyHash = m0.l_2.i
                    // The key hash is written on insertion, or when the remembered value no longer
                    // matches it.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposerHelpers.materializeAndStartGroup(
                        0, materializer, ComposerHelpers.newSkippableUpdater(composer, "composer", composer), composer, 2058660585
                    )
                    val columnScope = ColumnScopeInstance
                    val editMode = editModeState.value as Boolean
                    composer.startReplaceableGroup(-159364611)
                    var rememberedSetter = composer.rememberedValue()
                    // Remembered so the header always gets the same setter; it writes the new
                    // Boolean into editModeState, which also decides below whether the list has
                    // drag handling.
                    if (rememberedSetter === empty) {
                        rememberedSetter = { value: Boolean -> (editModeState as MutableState<Boolean>).value = value }
                        composer.updateRememberedValue(rememberedSetter)
                    }
                    val onEditModeChange = rememberedSetter as Function1<*, *>
                    composer.endReplaceableGroup()
                    // ListAction gets the same itemsState the list reads from, along with the
                    // context and the model.
                    val action = ListAction(context, model, itemsState, 26)
                    ConnectivityScreens.MyListEditHeader(onBack, editMode, onEditModeChange, isEnabled, action, account, composer, 262528, 0)

                    // Position of the podcast that is currently playing, -1 when it is not in the list
                    val iterator = (itemsState.value as List<*>).iterator()
                    // Example: with items whose ids are 7, 12 and 30 and a playing MEDIA_ID of
                    // "12", the loop breaks at index 1. With no match, or with no metadata so that
                    // every comparison is against null, hasNext fails and index becomes -1. Ids
                    // are compared as strings.
                    var index = 0
                    val playerViewModel = mainViewModel
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1
                            break
                        }
                        val id = (iterator.next() as Podcast).id.toString()
                        val metadata = playerViewModel.nowPlayingMetadata.value as MediaMetadataCompat?
                        if (id == metadata?.getString("android.media.metadata.MEDIA_ID")) {
                            break
                        }
                        index++
                    }
                    // The list starts at the playing podcast's position, or at 0 when index is -1.
                    val listState = rememberLazyListState(if (index == -1) 0 else index, composer, 2)
                    // Two ReorderCallback instances take the same state and view model in opposite
                    // order; onMove goes in the move slot and onDragEnd in the drag-end slot of
                    // the reorder state.
                    val onMove = ReorderCallback(itemsState, myListViewModel)
                    val onDragEnd = ReorderCallback(myListViewModel, itemsState)

                    composer.startReplaceableGroup(-818037716)
                    val dragCancelledAnimation = SpringDragCancelledAnimation()
                    // Auto-scroll during a drag is capped at 20dp per frame, converted with the
                    // current density; at density 2.0 that is 40 px.
                    val maxScrollPerFrame = with(composer.consume(LocalDensity)) { 20.dp.toPx() }
                    composer.startReplaceableGroup(773894976)
                    composer.startReplaceableGroup(-492369756)
                    val rememberedScope = composer.rememberedValue()
                    // The coroutine scope comes from createCompositionCoroutineScope and is
                    // wrapped by rememberScopeCanceller on first composition; later compositions
                    // reuse the remembered holder.
                    val scopeHolder = if (rememberedScope === empty) {
                        ComposerHelpers.rememberScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer)
                    } else {
                        rememberedScope
                    }
                    composer.endReplaceableGroup()
                    val coroutineScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).C
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1157296644)
                    val listStateChanged = composer.changed(listState)
                    var rememberedReorderState = composer.rememberedValue()
                    // Rebuilt only when listState is a different instance; otherwise the
                    // remembered reorder state, with any drag in progress, is reused.
                    if (listStateChanged || rememberedReorderState === empty) {
                        rememberedReorderState = ReorderableLazyListState(
                            listState, coroutineScope, maxScrollPerFrame, onMove, null, onDragEnd, dragCancelledAnimation
                        )
                        composer.updateRememberedValue(rememberedReorderState)
                    }
                    composer.endReplaceableGroup()
                    val reorderState = rememberedReorderState as ReorderableLazyListState
                    val isRtl = composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl
                    composer.startReplaceableGroup(1157296644)
                    val reorderStateChanged = composer.changed(reorderState)
                    var rememberedStateEffect = composer.rememberedValue()
                    // The effect object is rebuilt when reorderState changes, so it never refers
                    // to a replaced state.
                    if (reorderStateChanged || rememberedStateEffect === empty) {
                        rememberedStateEffect = ReorderStateEffect(reorderState, null)
                        composer.updateRememberedValue(rememberedStateEffect)
                    }
                    composer.endReplaceableGroup()
                    LaunchedEffect(reorderState, rememberedStateEffect as Function2<*, *, *>, composer)
                    composer.startReplaceableGroup(1618982084)
                    val listStateChangedAgain = composer.changed(listState)
                    // Uses the non-short-circuit or, so every changed call runs. Each call records
                    // its argument in the slot table, and skipping one would leave that slot
                    // stale.
                    val anyChanged = composer.changed(isRtl) or listStateChangedAgain or composer.changed(reorderState)
                    var rememberedListEffect = composer.rememberedValue()
                    if (anyChanged || rememberedListEffect === empty) {
                        rememberedListEffect = ReorderListEffect(listState, isRtl, reorderState, null)
                        composer.updateRememberedValue(rememberedListEffect)
                    }
                    composer.endReplaceableGroup()
                    // Both effects are passed reorderState as their key; changes to listState and
                    // isRtl reach them only through a rebuilt effect object.
                    LaunchedEffect(reorderState, rememberedListEffect as Function2<*, *, *>, composer)
                    composer.endReplaceableGroup()

                    // Both modifiers start from the same fill-and-weight base, so toggling edit
                    // mode keeps the column layout and only adds or drops the two pointer-input
                    // handlers.
                    val listModifier = with(columnScope) { Modifier.fillMaxSize().weight(1.0f) }
                    val reorderBaseModifier = with(columnScope) { Modifier.fillMaxSize().weight(1.0f) }
                    // Keyed on Unit, so the handlers stay attached across recompositions instead
                    // of being keyed to a changing value.
                    val reorderableModifier = reorderBaseModifier.then(
                        Modifier.pointerInput(Unit, ReorderablePointerInput(null, reorderState))
                    )
                    val draggableModifier = reorderableModifier.then(
                        Modifier.pointerInput(Unit, DragHandlePointerInput(null, reorderState))
                    )
                    // Dragging is only enabled while the list is in edit mode
                    LazyColumn(
                        if (!(editModeState.value as Boolean)) listModifier else draggableModifier,
                        reorderState.listState, null, false, null, null, null, false,
                        MyListItemsContent(
                            itemsState, reorderState, account, extraData, model, extraState, context,
                            myListViewModel, playerViewModel, onItemAction, editModeState
                        ),
                        composer, 0, 252
                    )
                    // Closes the column node and its groups, then the non-empty branch group.
                    ComposerHelpers.endLayoutGroups(composer, false, true, false, false)
                    composer.endReplaceableGroup()
                    return
                }
                // The empty branch has its own group key, so switching between empty and filled
                // replaces one group with the other instead of reusing its slots.
                composer.startReplaceableGroup(-779440324)
                EmptyScreens.EmptyListMessage(onBack, 0, 0, composer, 0, 6)
                composer.endReplaceableGroup()
                return
            }
        }
    }
}
