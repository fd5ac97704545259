/*
 * Composes one of two pieces of UI, chosen by constructor and read from shared Any? fields that
 * each branch casts back. Mode 0 receives the scaffold's padding and emits a layout node padded by
 * it and aligned TopStart. Inside that node it calls Y3.e_2.i with the navController, the
 * NavRouteFactory transitions and a MainScreenLambda built from the stored fields. Mode 1 runs in
 * a RowScope and emits a node that passes the remembered state's value as a string to E.Y3_2.b,
 * followed by a PodcastItem for the podcast in the Pair. Both branches open the same layout groups
 * and close them with ComposerHelpers.endLayoutGroups.
 */
package app.account

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import u.q_2.c as rememberBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import E6.o_2.I as invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.a_2.l as modifierMaterializerOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.lambdas.ComposerHelpers
import app.model.Account
import app.model.Podcast
import app.model.PodcastList
import app.radio.ui.MainScreenLambda
import androidx.compose.material.DrawerState
import app.screens.ScreenLambda
import app.ui.podcasts.PodcastComposables
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import pl.mirilix.composable.ui.main.AccountViewModel
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * Mode 0: scaffold body that hosts the main navigation graph.
 * Mode 1: content of a swipe-to-dismiss podcast row.
 */
@OptIn(InternalComposeApi::class)
class ScreenContentLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 0 for the navigation body and 1 for the podcast row; any value
     * other than 0 takes the row branch.
     */
    private val mode: Int
    /**
     * Holds the NavHostController in mode 0 and the Pair entry in mode 1. The other Any? fields
     * are shared the same way, so a cast for the wrong mode throws ClassCastException.
     */
    private val navControllerOrEntry: Any?
    private val accountViewModelOrList: Any?
    private val mainViewModel: MainViewModel
    /**
     * Holds a Function0 onBack in mode 0 and a Function2 row action in mode 1; it is typed as
     * Function so that one field can hold both.
     */
    private val callback: Function<*>
    private val account: Account?
    private val scopeOrCountState: Any?
    private val scaffoldParamsOrViewModel: Any?

    constructor(
        scaffoldParams: DrawerState,
        navController: NavHostController,
        onBack: Function0<*>,
        scope: CoroutineScope,
        accountViewModel: AccountViewModel,
        actions: Account?,
        mainViewModel: MainViewModel,
    ) : super(3) {
        mode = 0
        navControllerOrEntry = navController
        accountViewModelOrList = accountViewModel
        this.mainViewModel = mainViewModel
        callback = onBack
        account = actions
        scopeOrCountState = scope
        scaffoldParamsOrViewModel = scaffoldParams
    }

    constructor(
        data: Pair<*, *>,
        mainViewModel: MainViewModel,
        program: PodcastList,
        lambda: Function2<*, *, *>,
        actions: Account?,
        list: MutableState<*>,
        model: FetchedPodcastsViewModel,
    ) : super(3) {
        mode = 1
        navControllerOrEntry = data
        this.mainViewModel = mainViewModel
        accountViewModelOrList = program
        callback = lambda
        account = actions
        scopeOrCountState = list
        scaffoldParamsOrViewModel = model
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val alignment = Alignment.TopStart
        val modifierCompanion = Modifier
        when (mode) {
            0 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // 4 when the padding changed since the last composition, 2 when it did not
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (composer.changed(paddingValues)) 4 else 2)
                } else {
                    changed
                }
                // The node tree is left as it was only when the composer can skip and the flags
                // match the unchanged pattern; otherwise it is emitted again with the current
                // padding.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = modifierCompanion.padding(paddingValues)
                    val navController = navControllerOrEntry as NavHostController
                    val accountViewModel = accountViewModelOrList as AccountViewModel
                    val onBack = callback as Function0<*>
                    val scope = scopeOrCountState as CoroutineScope
                    val scaffoldParams = scaffoldParamsOrViewModel as DrawerState
                    // Each group opened from here is closed, in reverse, by endLayoutGroups at the
                    // end of this branch. Adding or removing a start or end call without its
                    // partner unbalances the composer's group stack.
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = rememberBoxMeasurePolicy(alignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = m0.l_2.b
                    val materializer = modifierMaterializerOf(modifier)
                    // invalidApplier is called before any node is touched when the composer's
                    // applier fails the Applier check.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // The first composition creates the node with the factory; later ones reuse
                    // the node already in the slot table.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    P1.H_2.g0(composer, measurePolicy, m0.l_2.f)
                    P1.H_2.g0(composer, localMap, m0.l_2.e)
                    val setCompositeKeyHash = m0.l_2.i
                    // The key hash is written on insertion, or when the remembered value differs
                    // from the current hash, so an unchanged node skips the write.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    materializer.invoke(ComposerHelpers.newSkippableUpdater(composer, "composer", composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // The stored scaffoldParams, navController, onBack, scope, accountViewModel,
                    // account and mainViewModel are passed on unchanged through MainScreenLambda.
                    Y3.e_2.i(
                        navController, "357_live", null, null, null,
                        NavRouteFactory.noEnter,
                        NavRouteFactory.noExit,
                        NavRouteFactory.noPopEnter,
                        NavRouteFactory.noPopExit,
                        MainScreenLambda(scaffoldParams, navController, onBack, scope, accountViewModel, account, mainViewModel),
                        composer, 115015688, 28
                    )
                    ComposerHelpers.endLayoutGroups(composer, false, true, false, false)
                }
                return Unit
            }

            else -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The RowScope is not compared with composer.changed, so whether to skip depends
                // only on the flags passed in.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val data = navControllerOrEntry as Pair<*, *>
                    val podcastList = accountViewModelOrList as PodcastList
                    val onAction = callback as Function2<*, *, *>
                    // Only read here, as a State. Its value is taken as a Number and turned into
                    // an integer string, so 3.7 gives "3" and 3 gives "3".
                    val countState: State<*> = scopeOrCountState as MutableState<*>
                    val model = scaffoldParamsOrViewModel as FetchedPodcastsViewModel
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = rememberBoxMeasurePolicy(alignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = m0.l_2.b
                    val materializer = modifierMaterializerOf(modifierCompanion)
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
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    materializer.invoke(ComposerHelpers.newSkippableUpdater(composer, "composer", composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    E.Y3_2.b(
                        (countState.value as Number).toInt().toString(), null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                    )
                    // data.second must be a Podcast or the cast throws. Its program goes to
                    // PodcastItem with the list and the action, and the content is a ScreenLambda
                    // built from the model and the same Pair.
                    val podcast = data.second as Podcast
                    val program = podcast.program
                    val content = composableLambda(composer, 384853760, true, ScreenLambda(model, 11, data))
                    PodcastComposables.PodcastItem(
                        mainViewModel, podcast, program, null, podcastList, onAction, content, account, false, null,
                        composer, 119046728, 520
                    )
                    // Closes the node and the groups opened for this row before returning.
                    ComposerHelpers.endLayoutGroups(composer, false, true, false, false)
                }
                return Unit
            }
        }
    }
}
