// Stands in for uiutil.ModifierFactory, a readable name of Compose ui's ComposedModifier.kt:
// composed(modifier, inspectorInfo, factory) is Modifier.composed (E0.i_2.W).
package uiutil

import androidx.compose.ui.Modifier

object ModifierFactory {
    @JvmStatic
    fun composed(modifier: Modifier, inspectorInfo: Function1<*, *>, factory: Function3<*, *, *, *>): Modifier =
        E0.i_2.W(modifier, inspectorInfo, factory)
}
