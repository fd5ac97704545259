// Stands in for the R8-obfuscated class B.n0_2 (Compose runtime ComposableLambdaKt with ui's string
// resources merged in): `u` composableLambdaInstance, `t` composableLambda, `T`/`U` stringResource;
// `g` foundation's SelectionToolbarAndHandles.
package B

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

object n0_2 {
    /** composableLambdaInstance(key, tracked, block); R8 put the block first. */
    @JvmStatic
    fun u(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)

    /** composableLambda(composer, key, tracked = true, block) */
    @JvmStatic
    fun t(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

    /**
     * foundation's private SelectionToolbarAndHandles(manager, show) of CoreTextField (a text field's
     * selection toolbar and handles), reached through its synthetic accessor.
     */
    @JvmStatic
    fun g(manager: Any, show: Boolean, composer: Composer, changed: Int) {
        val managerClass = Class.forName("androidx.compose.foundation.text.selection.TextFieldSelectionManager")
        Class.forName("androidx.compose.foundation.text.CoreTextFieldKt")
            .getMethod("access\$SelectionToolbarAndHandles", managerClass, Boolean::class.javaPrimitiveType, Composer::class.java, Int::class.javaPrimitiveType)
            .invoke(null, manager, show, composer, changed)
    }

    /** stringResource(id) */
    @JvmStatic
    fun T(id: Int, composer: Composer): String {
        val read: @androidx.compose.runtime.Composable () -> String = { stringResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (read as (Composer, Int) -> String)(composer, 0)
    }

    /** stringResource(id, formatArgs) */
    @JvmStatic
    fun U(id: Int, formatArgs: Array<Any>, composer: Composer): String {
        val read: @androidx.compose.runtime.Composable () -> String = { stringResource(id, *formatArgs) }
        @Suppress("UNCHECKED_CAST")
        return (read as (Composer, Int) -> String)(composer, 0)
    }
}
