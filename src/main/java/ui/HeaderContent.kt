/*
 * Draws one action slot of a program header. Each call picks the leading or trailing action from
 * kind and passes it the stored program with the shared content tint; either branch may return
 * without emitting anything.
 */
package ui

import runtime.*
import app.ui.theme.ColorDefaults
import ui.layout.ModifierOperator
import functions.ComposeFunctions
import app.model.Program
import androidx.compose.runtime.Composer
import app.ui.common.ConnectivityScreens
import app.ui.common.headerLeadingAction

// Content of one header slot: kind 0 fills the leading slot, any other kind the trailing one.
class HeaderContent(
    @JvmField val item: Program?,
    @JvmField val kind: Int,
) : Function3<ModifierOperator, Composer, Int, Unit> {

    override operator fun invoke(receiver: ModifierOperator, m: Composer, i: Int) {
        when (kind) {
            0 -> {
                // Skips only when bits 0x51 of i equal 16 and the composer is skipping: i = 16
                // gives 16 and may skip, while i = 17 gives 17 and always redraws.
                if ((i and 0x51) == 16) {
                    val composer = m as Composer
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                ConnectivityScreens.headerLeadingAction(null, null, item, ColorDefaults.contentTint, m, 3584, 3)
            }
            else -> {
                if ((i and 0x51) == 16) {
                    val composer = m as Composer
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                ComposeFunctions.headerTrailingAction(ColorDefaults.contentTint, item, null, m, 70, 4)
            }
        }
    }
}
