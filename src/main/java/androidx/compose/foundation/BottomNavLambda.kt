/*
 * Two composable call sites share this class. The constructor picks the mode and puts its captured
 * values into shared untyped fields. invoke casts them back to the types that mode stored. Mode 0
 * builds a clickable modifier inside a composer group and returns it. Mode 1 reads its arguments
 * as a row scope, a composer and changed flags, watches the navigator's back stack, emits one item
 * per tab and returns Unit.
 */
package androidx.compose.foundation

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.lambdas.ComposerHelpers
import kotlin.jvm.internal.Lambda
import motion.ItemClickLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import screens.Screens
import state.StateSupport
import app.compose2.TabBase

/**
 * Three-argument lambda with two modes: mode 0 builds a clickable modifier, mode 1 emits one
 * navigation item per tab in [itemList], using the route of the current navigation entry.
 */
class BottomNavLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * The clickable constructor sets 0 and the navigation constructor sets 1; invoke treats any
     * value other than 0 as the navigation mode.
     */
    @JvmField
    val mode: Int

    /**
     * Holds the NavController in mode 1 and the click label, which may be null, in mode 0;
     * itemList likewise holds the tab list in mode 1 and the Role, which may be null, in mode 0.
     */
    @JvmField
    val navState: Any?

    @JvmField
    val itemList: Any?

    @JvmField
    val selectedFlag: Boolean

    @JvmField
    val onClick: () -> Unit

    constructor(navigator: NavController, items: List<*>, selectedFlag: Boolean, onClick: () -> Unit) : super(3) {
        mode = 1
        navState = navigator
        itemList = items
        this.selectedFlag = selectedFlag
        this.onClick = onClick
    }

    constructor(selectedFlag: Boolean, label: String?, role: Role?, onClick: () -> Unit) : super(3) {
        mode = 0
        this.selectedFlag = selectedFlag
        navState = label
        itemList = role
        this.onClick = onClick
    }

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val captured = itemList
        val holder = navState
        when (mode) {
            0 -> {
                val composer = p2 as Composer
                composer.startReplaceableGroup(-756081143)
                val indication = composer.consume(LocalIndication)
                composer.startReplaceableGroup(-492369756)
                val remembered = composer.rememberedValue()
                // A value already remembered in this slot is reused; only when the slot holds
                // Composer.Empty is a new interaction source requested through the helper.
                val source = if (remembered === Composer.Empty) ComposerHelpers.rememberMutableInteractionSource(composer) else remembered
                composer.endReplaceableGroup()
                // The arguments follow clickable's parameter order, so selectedFlag becomes the
                // enabled flag, the label becomes the click label and the role becomes the
                // semantic role.
                val result = Modifier.clickable(
                    source as MutableInteractionSource,
                    indication,
                    selectedFlag,
                    holder as String?,
                    captured as Role?,
                    onClick
                )
                // Closes the group opened before the indication was read, so this path leaves the
                // composer's groups balanced.
                composer.endReplaceableGroup()
                return result
            }
            else -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If the caller left the bits under 0xe unset, the composer is asked whether
                // rowScope changed, and 4 (changed) or 2 (unchanged) is or'ed in; for example,
                // changed 0 with an unchanged scope gives dirty 2.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
                // Items are skipped only when dirty masked with 0x5b equals 18 and the composer is
                // skipping; changed 18 stays 18 and can skip, while dirty 2 masks to 2 and always
                // composes the items.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val navigator = holder as NavController
                    composer.startReplaceableGroup(-120375203)
                    // The back stack entry flow is collected as state with a null initial value,
                    // so entry and route stay null until the flow emits.
                    val entryState = StateSupport.collectAsState(navigator.currentBackStackEntryFlow, null, null, composer, 2)
                    composer.endReplaceableGroup()
                    val entry = entryState.value as NavBackStackEntry?
                    val route = entry?.destination?.route
                    (captured as List<*>).forEachIndexed { _, item ->
                        val tab = item as TabBase
                        // Each tab gets its own click lambda that captures the tab, the caller's
                        // onClick, the navigator and the route read in this composition.
                        val click = ItemClickLambda(tab, onClick, navigator, route, 4)
                        // Every item gets the same selectedFlag and route; the flags passed on
                        // keep only dirty's 0xe bits and add 0x200, so dirty 4 becomes 516.
                        Screens.navigationItem(rowScope, selectedFlag, tab, route, click, composer, dirty and 0xe or 0x200)
                    }
                }
                return Unit
            }
        }
    }
}
