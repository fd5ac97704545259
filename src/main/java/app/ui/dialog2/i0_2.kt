package app.ui.dialog2

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.PlaceholderColor

/**
 * AboutScreenKt's composables under R8's name of their file class, in the compiled form the
 * decompiled callers use (composer, $changed and $default masks; colours as packed longs): `A` is
 * TextInputField. A parameter whose $default bit is set takes TextInputField's default.
 */
object i0_2 {
    @JvmStatic
    fun A(
        modifier: Modifier?, value: String, onValueChange: Function1<*, *>, placeholderRes: Int, placeholderColor: Long,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, composer: Composer, changed: Int, defaults: Int
    ) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        @Suppress("UNCHECKED_CAST")
        val block: @Composable () -> Unit = {
            TextInputField(
                if (default(0)) Modifier else modifier ?: Modifier,
                value,
                onValueChange as (String) -> Unit,
                placeholderRes,
                if (default(4)) PlaceholderColor else Color(placeholderColor.toULong()),
                if (default(5)) KeyboardOptions.Default else keyboardOptions ?: KeyboardOptions.Default,
                if (default(6)) KeyboardActions() else keyboardActions ?: KeyboardActions()
            )
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
